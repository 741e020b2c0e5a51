/*
 * Declares an abstract AppCompatActivity base that adds no behavior.
 */
package com.dorlalio.stores.app

import androidx.appcompat.app.AppCompatActivity

abstract class DorlaLioSimpleActivity : AppCompatActivity()
