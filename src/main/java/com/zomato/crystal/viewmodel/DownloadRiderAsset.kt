/*
 * Downloads a rider asset for CrystalFragmentV2VMImpl and saves it under the view model's asset
 * directory, named by the asset id. It then passes the file to d_2.t together with a rider-assets
 * folder. The id is checked against the directory first, so the file cannot be written outside it.
 * Each stage reports a tracking event.
 */
package com.zomato.crystal.viewmodel

import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadHelper
import com.zomato.android.zcommons.utils.downloadHelper.FileDownloadService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.RiderAssetData
import java.io.File

/**
 * Canonical paths resolve ".." and symlinks, so an id such as "../x" resolves outside the base and
 * fails the startsWith check. A path equal to the base itself is also rejected.
 */
private fun isWithinDirectory(baseDirectory: File?, file: File): Boolean {
    val basePath = (baseDirectory ?: File("")).canonicalFile.toPath()
    val filePath = file.canonicalFile.toPath()
    return filePath != basePath && filePath.startsWith(basePath)
}

suspend fun CrystalFragmentV2VMImpl.downloadRiderAsset(riderAssetData: RiderAssetData) {
    val assetFile = File(assetDirectory(), riderAssetData.id)
    if (!isWithinDirectory(assetDirectory(), assetFile)) {
        return
    }
    val downloadService = RetrofitHelper.createService(
        FileDownloadService::class.java,
        "Zomato"
    )
    val downloadJob  = downloadService.downloadFile(riderAssetData.url)
    val body = downloadJob.body()
    // Without a body the error is tracked and nothing is saved or unpacked.
    if (body == null) {
        trackEvent("Track3DRiderErrorWhileDownloading")
        return
    } else {
        trackEvent("Track3DAssetSavingDownloadedFile")
    }
    FileDownloadHelper().apply {


        saveFile(body, assetFile.absolutePath);
        // Unpack the downloaded archive into the rider-assets folder
        assetDirectory()?.listFiles()?.forEach {
            if (it.name == riderAssetData.id) {
                trackEvent("Track3DAssetStartingDecompress")
                d_2.t(
                    File(assetDirectory(), "rider-assets"),
                    it.absolutePath
                )
            }
        }
    }
}
