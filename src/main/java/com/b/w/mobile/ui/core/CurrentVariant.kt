package com.b.w.mobile.ui.core

import app.variant.VariantConfig

// The configured variant key under the names the screens read it by (as uiVariant() and its kin in AdPopupKt.kt)
fun currentVariant(): String? = VariantConfig.variant()

fun currentBuild(): String? = VariantConfig.variant()

fun currentRegion(): String? = VariantConfig.variant()

fun currentLocale(): String? = VariantConfig.variant()

fun currentMode(): String? = VariantConfig.variant()

fun currentTag(): String? = VariantConfig.variant()
