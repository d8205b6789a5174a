// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.concurrent.*;

public class Util {
    public static Executor nonCriticalIoPool() {
        return ForkJoinPool.commonPool();
    }
}
