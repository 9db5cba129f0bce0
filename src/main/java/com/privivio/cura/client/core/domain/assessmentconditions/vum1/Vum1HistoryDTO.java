/*
 * Serializable holder for a list of themes of any type parameter and a list of total scores.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import java.io.Serializable;
import java.util.List;

public class Vum1HistoryDTO implements Serializable {
    public List<Vum1ThemeDTO<?>> themes;
    public List<Vum1TotalScoreDTO> totalScores;
}
