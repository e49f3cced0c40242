/*
 * A RelativeLayout that shows a kanji stroke animation from SVG text in a WebView, above a kanji
 * label and a status line. Tapping the status line starts a download through KanjiDetailViewModel
 * when nothing has loaded or the last attempt failed, and reloads the WebView after a success.
 * setAssetsData copies an asset into the cache directory and passes its path to setData. setData
 * reads the file, sets the loading flags, recolors the SVG with strokeColor and
 * strokeBackgroundColor, and loads it as base64. Both colors must be set before setData, because
 * they are read only there.
 */
package com.zenlazo.learn.app.kanji.detail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.keyboard.ViewEventDispatcher
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch

class KanjiAnimView : RelativeLayout {

    lateinit var kanjiText: TextView
    lateinit var webView: WebView
    lateinit var statusText: TextView

    var listener: OnKanjiAnimListener? = null

    /**
     * These flags steer the click handler: loading is set when a download starts and cleared by
     * setData, which also sets loaded or loadFailed from its outcome.
     */
    var loaded: Boolean = false
    var loadFailed: Boolean = false
    var loading: Boolean = false

    /**
     * Holds the SVG text before recoloring; empty means the read failed or the file was empty.
     */
    var svgData: String? = null
    /**
     * Colors substituted into the SVG; colorToHex drops their alpha.
     */
    var strokeColor: Int = 0
    var strokeBackgroundColor: Int = 0

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is false, so inflate returns the layout's own root, and the children are
        // found on it before addView.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_kanji_anim, this, false)

        webView = rootView.findViewById(R.id.web_view)
        statusText = rootView.findViewById(R.id.text_view)
        kanjiText = rootView.findViewById(R.id.kanji_view)
        addView(rootView)

        statusText.setOnClickListener {
            // The listener must be a ViewEventDispatcher whose target is a KanjiDetailView, which
            // supplies the kanji entity and view model; a tap during a download does not start
            // another.
            if (listener == null || loading) return@setOnClickListener
            if (loadFailed) {
                // 上次加载失败，再次重新加载
                loading = true
                kanjiText.visibility = View.GONE
                statusText.text = "正在加载..."
                val detailView = (listener as ViewEventDispatcher).target as KanjiDetailView
                val entity = detailView.kanji
                if (entity != null) {
                    val callback = detailView.detailBinder
                    if (callback != null) {
                        val dir = AppStorageUtils.getKanjiDir()
                        val url = "https://cdn.example/kanji/" + entity.objectId
                        val viewModel = callback.viewModel as KanjiDetailViewModel
                        // If kanji or detailBinder is null, nothing is launched and loading stays
                        // true.
                        viewModel.viewModelScope.launch { viewModel.downloadKanjiAnim(dir.absolutePath, url, entity.objectId) }
                    }
                }
            } else if (loaded) {
                // 已经加载过了，重新加载
                webView.reload()
            } else {
                // 第一次加载
                loading = true
                kanjiText.visibility = View.GONE
                statusText.text = "正在加载..."
                val detailView = (listener as ViewEventDispatcher).target as KanjiDetailView
                val entity = detailView.kanji
                if (entity != null) {
                    val callback = detailView.detailBinder
                    if (callback != null) {
                        val dir = AppStorageUtils.getKanjiDir()
                        val url = "https://cdn.example/kanji/" + entity.objectId
                        val viewModel = callback.viewModel as KanjiDetailViewModel
                        viewModel.viewModelScope.launch { viewModel.downloadKanjiAnim(dir.absolutePath, url, entity.objectId) }
                    }
                }
            }
        }
    }

    /**
     * 加载assets中的svg内容
     */
    fun setAssetsData(assetsFileName: String) {
        try {
            val inputStream = resources.assets.open(assetsFileName)
            val bufReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            inputStream.close()
            // Only the file name of the asset path is kept, so same-named assets in different
            // folders share one cache file.
            val cacheFile = File(context.cacheDir, assetsFileName.substringAfterLast('/'))
            cacheFile.writeText(stringBuilder.toString())
            setData(cacheFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 加载svg文件内容
     */
    fun setData(filePath: String) {
        val file = File(filePath)
        val result = StringBuilder()

        // A directory, or a read that throws, leaves result empty, which the check below treats as
        // a failed load.
        if (!file.isDirectory) {
            try {
                val inputStream = FileInputStream(file)
                val inputStreamReader =
                    InputStreamReader(inputStream, "UTF-8")
                val bufferedReader = BufferedReader(inputStreamReader)
                var str: String?
                while (bufferedReader.readLine().also { str = it } != null) {
                    result.append(str)
                }
                inputStream.close()
            } catch (e: Exception) {
            }
        }
        svgData = result.toString()

        if (TextUtils.isEmpty(svgData)) {
            loadFailed = true
            loading = false
            statusText.text = "加载失败~"
            return
        }

        loaded = true
        loading = false

        statusText.text = ""
        kanjiText.visibility = View.GONE

        val strokeColorHex = colorToHex(strokeColor)
        val strokeBackgroundColorHex = colorToHex(strokeBackgroundColor)

        // Plain text replacement, so only styles written exactly as stroke:#000 and fill:#ccc are
        // recolored.
        var data: String = svgData!!.replace("stroke:#000", "stroke:#$strokeColorHex")
        data = data.replace("fill:#ccc", "fill:#$strokeBackgroundColorHex")

        webView.visibility = View.VISIBLE
        // Color 0 is fully transparent, so whatever is behind shows through the SVG.
        webView.setBackgroundColor(0)
        // Base64 keeps loadData from misreading characters such as # in the recolored styles.
        val base64 = Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
        webView.loadData(base64, "text/xml; charset=UTF-8", "base64")
    }

    fun setKanji(kanji: String) {
        kanjiText.text = kanji
    }

    fun setOnKanjiAnimListener(listener: OnKanjiAnimListener?) {
        this.listener = listener
    }

    interface OnKanjiAnimListener

    companion object {
        @JvmStatic
        fun colorToHex(color: Int): String {
            val stringBuilder = java.lang.StringBuilder()
            val r = Integer.toHexString(Color.red(color))
            val g = Integer.toHexString(Color.green(color))
            val b = Integer.toHexString(Color.blue(color))

            stringBuilder.append(if (r.length == 1) "0$r" else r)
            stringBuilder.append(if (g.length == 1) "0$g" else g)
            stringBuilder.append(if (b.length == 1) "0$b" else b)
            return stringBuilder.toString()
        }
    }
}
