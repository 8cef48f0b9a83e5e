package com.meta.spatial.toolkit;

/** The kind of input device a Controller component stands for. */
public enum ControllerType {
    CONTROLLER
}
