package com.meta.spatial.core

/** The rotation of an AttributePose, whose setters mark the pose's component dirty. */
typealias PoseQuaternion = app.scene.ParentNotifyingQuaternion
