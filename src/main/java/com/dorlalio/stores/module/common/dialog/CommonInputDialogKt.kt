package com.dorlalio.stores.module.common.dialog
