package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/** The base of the commons kit's view models: a [ViewModel] whose loads run in its viewModelScope. */
abstract class BaseCommonsKitViewModel : ViewModel()
