/*
 * Builds the location picker's presenter with an empty anonymous model.
 */
package com.dorlalio.takeaways.module.area.location

class SelectLocationPresenter(v: SelectLocationContract.View) :
    SelectLocationContract.Presenter(v, object : SelectLocationContract.Model {})
