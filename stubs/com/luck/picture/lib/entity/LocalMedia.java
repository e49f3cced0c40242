// Stand-in for PictureSelector (com.luck.picture.lib, not on Maven Central): one picked file.
package com.luck.picture.lib.entity;

/**
 * Keeps only five path fields; the library's class also holds MIME type, size, dimensions and
 * more.
 */
public class LocalMedia {
    private String path;
    private String realPath;
    private String fileName;
    private String cutPath;
    private String compressPath;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
