/*
 * Reports the mod loader this build targets, always the fixed string "neoforge".
 */
package architectury_inject_playerdeathsound_common_f07827a403eb42e280b86ba464bdb692_eb55a5f4afc432468af2a3582818bbdf57fde0dea44850302968645b5c663ff6playerdeathsoundcommon1215221devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
