// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): loader of notification artwork. Nothing here draws a player notification, so it has no members.
package com.lzx.starrysky.notification.imageloader

interface ImageLoader
