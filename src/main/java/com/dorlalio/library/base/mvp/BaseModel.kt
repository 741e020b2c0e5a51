package com.dorlalio.library.base.mvp

/**
 * @description  [BaseModel]
 */
interface BaseModel
