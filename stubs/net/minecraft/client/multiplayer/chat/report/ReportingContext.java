// Stand-in for Minecraft's ReportingContext.
package net.minecraft.client.multiplayer.chat.report;

/**
 * The draft is a public flag that the stub sets directly, whereas Minecraft holds the draft report
 * object itself.
 */
public class ReportingContext {
    public boolean draftReport;

    public boolean hasDraftReport() {
        return draftReport;
    }
}
