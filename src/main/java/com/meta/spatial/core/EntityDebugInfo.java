/*
 * Captures, when captureCreationCallstack is on, a text callstack and an elapsed-realtime
 * timestamp at the moment an entity is constructed. Entity stores these and later prints them in
 * its toString. Both switches are plain static flags read at call time, so changing one affects
 * only entities created or printed afterwards.
 */
package com.meta.spatial.core;

import scene.CreationDebugInfo;
import app.scene.ErrorMessages;
import app.scene.IterableHelper;
import app.scene.ObjectFactory;
import app.scene.Preconditions;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Debug utility for tracking Entity creation.
 *
 * Enable captureCreationCallstack to get callstacks showing where each Entity was created.
 * Enable includeComponentsInToString to list the entity's component values in Entity.toString().
 */
public final class EntityDebugInfo {
    public static final int MAX_STACK_FRAMES = 15;
    public static boolean captureCreationCallstack;
    public static boolean includeComponentsInToString;
    public static final EntityDebugInfo INSTANCE = new EntityDebugInfo(0);

    public EntityDebugInfo() {
    }

    /**
     * Returns null when capture is off, so entities created then carry no debug info.
     */
    public final CreationDebugInfo createCreationInfo() {
        if (!captureCreationCallstack) {
            return null;
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        ArrayList list = ObjectFactory.createList();
        int index = 0;
        for (StackTraceElement stackTraceElement : stackTrace) {
            // Frames from this class, from Entity constructors and from the Entity companion are
            // dropped, so the listing starts at the code that asked for the entity.
            if (!Preconditions.areEqual(stackTraceElement.getClassName(), "com.meta.spatial.core.EntityDebugInfo") && (!Preconditions.areEqual(stackTraceElement.getClassName(), "com.meta.spatial.core.Entity") || !Preconditions.areEqual(stackTraceElement.getMethodName(), "<init>"))) {
                if (!Preconditions.areEqual(stackTraceElement.getClassName(), "com.meta.spatial.core.Entity$Companion")) {
                    list.add(stackTraceElement);
                }
            }
        }
        StringBuilder stringBuilder = ObjectFactory.newStringBuilder();
        stringBuilder.append("Entity created at:").append('\n');
        // Only the first 15 kept frames are printed, numbered from 0.
        for (Object frame : IterableHelper.take(list, 15)) {
            int next = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            StackTraceElement stackTraceElement = (StackTraceElement) frame;
            stringBuilder.append("  ").append(index).append(": ").append(stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append("(").append(stackTraceElement.getFileName() != null ? stackTraceElement.getFileName() : "Unknown").append(":").append(stackTraceElement.getLineNumber()).append(")").append('\n');
            index = next;
        }
        // For example, 20 kept frames print entries 0 to 14, then a line carrying 5 for the frames
        // left out.
        if (list.size() > 15) {
            stringBuilder.append(ErrorMessages.concat("  ... ", " more frames", list.size() - 15));
            stringBuilder.append('\n');
        }
        String string = stringBuilder.toString();
        // Creation time is taken on the same clock that Entity.toString uses to compute the
        // entity's age.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return new CreationDebugInfo(string, elapsedRealtime);
    }

    public EntityDebugInfo(int i) {
    }
}
