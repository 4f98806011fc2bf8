package app.task;

import java.util.concurrent.atomic.AtomicBoolean;

import o4.e_2;

import u5.h_2;
import u5.i;
import u5.o_2;

public abstract class TaskRace {
    public static final p.a_2 backgroundExecutor = new p.a_2(1);

    public static o_2 race(h_2 task1, h_2 task2) {
        o0.c_2 mergeServiceTask = new o0.c_2(21);
        i taskCompletionSource = new i((e_2) mergeServiceTask.x);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Both tasks report to one callback, which shares the completion source and a flag that
        // starts false.
        t3.b_2 raceCallback = new t3.b_2(taskCompletionSource, atomicBoolean, mergeServiceTask, 1);
        task1.d(backgroundExecutor, raceCallback);
        task2.d(backgroundExecutor, raceCallback);
        return taskCompletionSource.a;
    }
}
