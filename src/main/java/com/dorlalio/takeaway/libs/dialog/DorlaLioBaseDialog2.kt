package com.dorlalio.takeaway.libs.dialog

import com.dorlalio.stores.app.DorlaLioBaseDialog

/**
 * The dialogs' base under the name their files use: [DorlaLioBaseDialog].
 */
typealias DorlaLioBaseDialog2<VB> = DorlaLioBaseDialog<VB>
