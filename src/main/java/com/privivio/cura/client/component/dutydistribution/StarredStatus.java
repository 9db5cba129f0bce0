package com.privivio.cura.client.component.dutydistribution;

/**
 * Values:
 * <p>
 * starred = citizen is starred
 * ordinary = citizen is not starred
 */
public enum StarredStatus {
    starred,
    ordinary;

    /**
     * True maps to starred, false to ordinary.
     */
    public static StarredStatus fromIsStarred(boolean isStarred) {
        return isStarred ? starred : ordinary;
    }
}
