// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): one track, by id and address.
package com.lzx.starrysky

class SongInfo(var songId: String = "", var songUrl: String = "")
