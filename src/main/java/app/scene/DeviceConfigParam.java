/*
 * Lists device config params, each pairing a value-type code from DeviceConfigConstants with its
 * full lookup key. Keys use one of two config prefixes, one ending in "_sessionless" and one
 * without. The prefix is fixed inside each key, so moving a param between configs means editing
 * its key string, not its constant.
 */
package app.scene;

/**
 * Each constant pairs a value-type constant with a key of the form "config:param". Renaming a constant
 * leaves its key unchanged.
 */
public enum DeviceConfigParam {
  /**
   * The no_params_map_subscribe stem is shared by three params: a limit switch, an allowlist and
   * the switch itself. Each is its own key and is read on its own.
   */
  LIMIT_NO_PARAMS_MAP_SUBSCRIBE_TO_ALLOWLIST(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:limit_no_params_map_subscribe_to_allowlist"),
  /**
   * Allowlist and package-list params use NONE as value type. On/off params use ZERO, logging rates
   * use TWO, and delays and batch sizes use ONE.
   */
  NO_PARAMS_MAP_SUBSCRIBE_ALLOWLIST(
      DeviceConfigConstants.NONE,
      "oculus_shared_deviceconfig_sessionless:no_params_map_subscribe_allowlist"),
  NO_PARAMS_MAP_SUBSCRIBE(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:no_params_map_subscribe"),
  /**
   * The use_aidl_for_config_change_notifications group follows the same three-key pattern, with
   * limit switch, allowlist and main switch.
   */
  LIMIT_USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_TO_ALLOWLIST(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:limit_use_aidl_for_config_change_notifications_to_allowlist"),
  USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_ALLOWLIST(
      DeviceConfigConstants.NONE,
      "oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications_allowlist"),
  USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:use_aidl_for_config_change_notifications"),
  SHOULD_RUN_MDCC_NEEDLE_CHECK(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:should_run_mdcc_needle_check"),
  /**
   * The debug, success, error and exposure logging rates sit under the prefix without
   * "_sessionless". The freshness rate below uses the "_sessionless" prefix.
   */
  LOGGING_RATE_DEBUG_PARAM(DeviceConfigConstants.TWO, "oculus_shared_deviceconfig:logging_rate_debug"),
  LOGGING_RATE_SUCCESS_PARAM(
      DeviceConfigConstants.TWO, "oculus_shared_deviceconfig:logging_rate_success"),
  LOGGING_RATE_ERROR_PARAM(DeviceConfigConstants.TWO, "oculus_shared_deviceconfig:logging_rate_error"),
  LOGGING_RATE_EXPOSURE_PARAM(
      DeviceConfigConstants.TWO, "oculus_shared_deviceconfig:logging_rate_exposure"),
  LOGGING_RATE_FRESHNESS_PARAM(
      DeviceConfigConstants.TWO, "oculus_shared_deviceconfig_sessionless:logging_rate_freshness"),
  /**
   * This limit switch lives under the "_sessionless" prefix, while the package list it pairs with,
   * below, lives under the other prefix.
   */
  LIMIT_REACT_NATIVE_OTA_PACKAGES_PARAM(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:limit_react_native_ota_packages"),
  REACT_NATIVE_OTA_PACKAGES(
      DeviceConfigConstants.NONE, "oculus_shared_deviceconfig:react_native_ota_packages"),
  IS_EMPLOYEE_PARAM(DeviceConfigConstants.ZERO, "oculus_shared_deviceconfig_sessionless:is_employee"),
  /**
   * The key ends in "_v2" but the constant name does not, so any lookup by key string must include
   * the suffix.
   */
  SHOULD_SCHEDULE_CHANGE_SAFETY_TEST_PARAM(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig:should_schedule_change_safety_test_v2"),
  SHOULD_GET_DEVICE_API_WAIT_ONLY_FOR_SERVICE_CONNECTION_PARAM(
      DeviceConfigConstants.ZERO,
      "oculus_shared_deviceconfig_sessionless:should_get_device_api_wait_only_for_service_connection"),
  /**
   * Both delay keys end in "_millis", which marks their unit; the constant names do not carry it.
   */
  AIDL_ASYNC_FETCH_DELAY(
      DeviceConfigConstants.ONE,
      "oculus_shared_deviceconfig_sessionless:aidl_async_fetch_delay_millis"),
  ASYNC_FETCH_DELAY(
      DeviceConfigConstants.ONE,
      "oculus_shared_deviceconfig_sessionless:async_fetch_delay_millis"),
  /**
   * MAX_FETCH_BATCH_SIZE and FETCH_BATCH_DELAY_MILLIS are the two ONE-typed params that are not
   * named as async fetch delays.
   */
  MAX_FETCH_BATCH_SIZE(
      DeviceConfigConstants.ONE, "oculus_shared_deviceconfig_sessionless:max_fetch_batch_size"),
  FETCH_BATCH_DELAY_MILLIS(
      DeviceConfigConstants.ONE,
      "oculus_shared_deviceconfig_sessionless:fetch_batch_delay_millis");

  /**
   * The value type comes first in the arguments even though key is declared first below.
   */
  DeviceConfigParam(Integer valueType, String key) {
    this.key = key;
    this.valueType = valueType;
  }

  /**
   * The part after the colon is the param name; for MAX_FETCH_BATCH_SIZE that part is
   * max_fetch_batch_size.
   */
  public final String key;
  /**
   * Boxed Integer holding one of the DeviceConfigConstants codes.
   */
  public final Integer valueType;
}
