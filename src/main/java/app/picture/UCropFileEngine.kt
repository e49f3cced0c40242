/*
 * Starts the uCrop screen for PictureSelector with a fixed set of options. These show the crop
 * frame and grid, turn off free-style cropping, make the dimmed layer circular when the
 * circleDimmed flag is set, and fix an aspect ratio only when one is given. GIF and WebP sources
 * are on the skip list, and the crop is started from the fragment's activity with the given
 * request code.
 */
package app.picture

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.getAppContext
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class UCropFileEngine constructor(val aspectRatioX: Float, val aspectRatioY: Float, val circleDimmed: Boolean) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCircleDimmedLayer(circleDimmed)
        // A zero in either ratio leaves the aspect ratio unset, so (0, 0) keeps uCrop's default
        // while (1, 1) locks a square.
        if (aspectRatioX != 0F && aspectRatioY != 0F) {
            options.withAspectRatio(aspectRatioX, aspectRatioY)
        }
        options.isCropDragSmoothToCenter(false)
        /**
         * 跳过裁剪的类型
         */
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(true)
        options.isForbidSkipMultipleCrop(true)
        // 裁剪支持的最大放大系数
        options.setMaxScaleMultiplier(100F)
        // 设置状态栏颜色
        options.setStatusBarColor(ContextCompat.getColor(getAppContext(), R.color.white))
        // 设置标题栏颜色
        options.setToolbarColor(ContextCompat.getColor(getAppContext(), R.color.white))
        options.setToolbarWidgetColor(ContextCompat.getColor(getAppContext(), R.color.colorPrimaryDark))
        // 获取配置好的UCrop
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        // requireActivity throws if the fragment is not attached, so this must be called while the
        // fragment is attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
