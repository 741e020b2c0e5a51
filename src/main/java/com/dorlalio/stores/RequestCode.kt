/*
 * Holds shared request codes used when starting other screens for a result.
 */
package com.dorlalio.stores

object RequestCode {
  /** 请求安装apk */
  const val INSTALL_APK=12346
}
