/*
 * Bundles a float stall-risk factor with network-congestion and Wi-Fi flags into a BaseConfig.
 */
package com.facebook.exoplayer.formatevaluator.configuration

import app.scene.BaseConfig

data class AbrStallRiskConfig(
    val riskFactor: Float,
    val isNetworkCongested: Boolean,
    val isOnWifi: Boolean) : BaseConfig(0) {
  /**
   * Delegating to BaseConfig replaces the generated data-class members.
   */
  override fun equals(other: Any?): Boolean = super.equals(other)

  override fun hashCode(): Int = super.hashCode()

  override fun toString(): String = super.toString()
}
