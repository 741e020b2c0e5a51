/*
 * Presenter for download views, always paired with a new DownloadModel.
 */
package com.dorlalio.stores.module.common.download

class DownloadPresenter(v: DownloadContract.BaseDownloadView) : DownloadContract.Presenter(v, DownloadModel())
