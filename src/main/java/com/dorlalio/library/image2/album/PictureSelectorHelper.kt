/*
 * Starts PictureSelector's gallery, camera and preview screens, or the platform's own image
 * picker, and turns the selector's returned Intent into BaseImageItem lists. The openAlbum,
 * openAlbumAll and takePhoto overloads all pass into the private gallery or camera builders. These
 * read the selection count, video limits and compression from PictureSelectorParams. Gallery and
 * preview screens load their pictures through the shared GlideEngine. Callers handle the outcome
 * in their own onActivityResult and pass the Intent to parsePictureDataList.
 */
package com.dorlalio.library.image2.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.image2.album.bean.PictureSelectorParams
import com.dorlalio.library.image2.album.compress.ImageFileCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia

/**
 * Opens the album, the camera and the picture preview through PictureSelector. Results come back to
 * onActivityResult under 37155 (album), 37156 (system album) and 37157 (camera); read them with
 * [parsePictureDataList].
 */
object PictureSelectorHelper {

    const val REQUEST_ALBUM = 37155
    const val REQUEST_SYSTEM_ALBUM = 37156
    const val REQUEST_CAMERA = 37157

    fun openSystemAlbum(activity: Activity) {
        // Goes around PictureSelector to the platform's ACTION_PICK on the external images
        // collection, with the type limited to images.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        activity.startActivityForResult(intent, REQUEST_SYSTEM_ALBUM)
    }

    fun openAlbum(activity: Activity, params: PictureSelectorParams) =
        gallery(PictureSelector.create(activity), SelectMimeType.ofImage(), params)

    fun openAlbum(fragment: Fragment, params: PictureSelectorParams) =
        gallery(PictureSelector.create(fragment), SelectMimeType.ofImage(), params)

    /** Pictures and videos. */
    fun openAlbumAll(activity: Activity, params: PictureSelectorParams) =
        gallery(PictureSelector.create(activity), SelectMimeType.ofAll(), params)

    fun takePhoto(activity: Activity, params: PictureSelectorParams) =
        camera(PictureSelector.create(activity), params)

    fun takePhoto(fragment: Fragment, params: PictureSelectorParams) =
        camera(PictureSelector.create(fragment), params)

    fun openPreviewPicture(activity: Activity, list: List<BaseImageItem>, position: Int) {
        // An item's url wins over its path, and the path Uri is used as its string form. The list
        // is copied into an ArrayList for startActivityPreview.
        val medias = ArrayList(list.map { LocalMedia.generateHttpAsLocalMedia(it.imageUrl ?: it.imagePath?.toString()) })
        PictureSelector.create(activity).openPreview().setImageEngine(GlideEngine)
            .startActivityPreview(position, false, medias)
    }

    /**
     * Maps each selected LocalMedia to one BaseImageItem in the same order, so an empty selection
     * gives an empty list.
     */
    fun parsePictureDataList(context: Context, data: Intent): MutableList<BaseImageItem> =
        PictureSelector.obtainSelectorList(data).map { media ->
            BaseImageItem().apply {
                imageUrl = media.availablePath
                imagePath = media.path?.let { if (it.startsWith("content:")) Uri.parse(it) else Uri.fromFile(java.io.File(it)) }
                duration = media.duration
                // The video and audio flags both come from the mime type, and a picture leaves
                // both false.
                isVideo = PictureMimeType.isHasVideo(media.mimeType)
                isAudio = PictureMimeType.isHasAudio(media.mimeType)
            }
        }.toMutableList()

    /**
     * Shared by every album entry point. Only the mime type and the host (activity or fragment)
     * differ between callers.
     */
    private fun gallery(selector: PictureSelector, mimeType: Int, params: PictureSelectorParams) {
        // The params are read when the screen opens, so later changes to the builder have no
        // effect here.
        val b = params.builder
        selector.openGallery(mimeType)
            .setImageEngine(GlideEngine)
            .setCompressEngine(ImageFileCompressEngine(params))
            .setSelectionMode(if (b.selectNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .setMaxSelectNum(b.selectNum)
            .apply {
                // Converts minutes to seconds: 3 becomes 180. A value of 0 or less sets no limit
                // here and leaves the selector's own default.
                if (b.selectVideoMaxMinutes > 0) setSelectMaxDurationSecond(b.selectVideoMaxMinutes * 60)
                if (b.recorderVideoMaxMinutes > 0) setRecordVideoMaxSecond(b.recorderVideoMaxMinutes * 60)
            }
            .forResult(REQUEST_ALBUM)
    }

    private fun camera(selector: PictureSelector, params: PictureSelectorParams) {
        // The camera takes images only and uses the same compression. No image engine is set here,
        // and the result comes back through forResultActivity under REQUEST_CAMERA.
        selector.openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine(params))
            .forResultActivity(REQUEST_CAMERA)
    }

    /**
     * The image loader PictureSelector calls for its screens. Album covers and grid cells are
     * centre-cropped.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            // Glide decodes at no more than the given size, which keeps large pictures from
            // loading at full resolution.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Pauses and resumes every request of the Glide manager for this context, not just the
         * selector's own requests.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
