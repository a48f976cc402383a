package com.zomato.crystal.v3.viewmodel

import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadHelper
import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.RiderAssetData
import java.io.File

/**
 * Downloads the rider's 3D model archive and unpacks it into the cache's "rider-assets" folder
 * (where the mapper looks for the folder named after the asset's id). The archive is saved under
 * the asset's id; an id that would lead outside the cache folder is refused.
 */
suspend fun RiderAssetData.download3DAsset(viewModel: CrystalFragmentV3VMImpl) {
    val folder = viewModel.getCacheDirectory()?.canonicalFile ?: return
    val assetId = id ?: return
    val archive = File(folder, assetId).canonicalFile
    if (archive == folder || !archive.toPath().startsWith(folder.toPath())) {
        viewModel.trackRiderAssetEvent("Track3DRiderInvalidAssetId")
        return
    }
    val body = RetrofitHelper.createService(FileDownloadService::class.java, "Zomato").downloadFile(url).body()
    if (body == null) {
        viewModel.trackRiderAssetEvent("Track3DRiderErrorWhileDownloading")
        return
    }
    viewModel.trackRiderAssetEvent("Track3DAssetSavingDownloadedFile")
    FileDownloadHelper().saveFile(body, archive.absolutePath)
    viewModel.trackRiderAssetEvent("Track3DAssetStartingDecompress")
    d_2.t(File(folder, "rider-assets"), archive.absolutePath)
    archive.delete()
}
