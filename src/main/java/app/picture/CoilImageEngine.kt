/*
 * Supplies PictureSelector's ImageEngine by queuing Coil requests on the context's shared image
 * loader. Each loader first checks the context with ActivityCompatHelper and returns without a
 * request when that check fails. Album covers and grid thumbnails set CENTER_CROP, decode at a
 * fixed size and show a default drawable on error. The plain loaders set no size, except when both
 * bounds are given and positive.
 */
package app.picture

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class CoilImageEngine : ImageEngine {

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
            data(url)
            // Rounds all four corners by the same radius of 8.
            transformations(RoundedCornersTransformation(8F, 8F, 8F, 8F))
            // Decoding at 180 by 180 keeps cover bitmaps small. Grid cells below use 270 by 270.
            size(180, 180)
            error(R.drawable.ic_default_image)
            target(imageView)
        }.build())
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
            data(url)
            size(270, 270)
            error(R.drawable.ic_default_image)
            target(imageView)
        }.build())
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
            data(url)
            target(imageView)
        }.build())
    }

    override fun loadImage(context: Context?, view: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context) || context == null) {
            return
        }
        context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
            // The size applies only when both bounds are positive. For example, 0 by 800 leaves
            // the size for Coil to choose.
            if (maxWidth > 0 && maxHeight > 0) {
                size(maxWidth, maxHeight)
            }
            if (view != null) {
                data(url)
                target(view)
            }
        }.build())
    }

    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
