package org.norvevik.g.tasks;

/**
 * Conversions of a {@link Task} of the org.norvevik.g layer to the task of the services side that backs it. Only
 * one services side is built into this app and Task is its own backing task, so each conversion hands the task on.
 */
public final class Tasks {
    private Tasks() {}

    public static Object B0(Task<?> task) {
        return task;
    }

    public static Object C0(Task<?> task) {
        return task;
    }

    public static Object D0(Task<?> task) {
        return task;
    }

    public static Object E0(Task<?> task) {
        return task;
    }

    public static Object F0(Task<?> task) {
        return task;
    }

    public static Object G0(Task<?> task) {
        return task;
    }
}
