package com.dorlalio.stores.bean.common

import com.dorlalio.stores.googlePlace.model.PredictionsBean

/**
 * A place's name and area as the place search returns them: the same thing as
 * PredictionsBean.StructuredFormattingBean.
 */
typealias StructureFormatBean = PredictionsBean.StructuredFormattingBean
