// Stand-in for Microsoft Clarity's configuration (com.microsoft.clarity:clarity, not served on Maven Central).
package com.microsoft.clarity;

public final class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
