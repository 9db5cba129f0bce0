/*
 * Orders FFB sub-themes as the full FFB value set orders them, comparing the first coding of each
 * sub-theme's code.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.FFBSubTheme;

import java.util.Comparator;

public class FFBSubThemeComparator implements Comparator<FFBSubTheme> {
	private final ValueSet<FFBCondition>.ValueSetComparator comparator;
	
	public FFBSubThemeComparator(ValueSet<FFBCondition> fullValueSet) {
		// The value set's comparator is fetched once here and reused by every compare call.
		comparator = fullValueSet.getComparator();
	}

	@Override
	public int compare(FFBSubTheme o1, FFBSubTheme o2) {
		// The value set comparator works on codings, so each sub-theme's code is wrapped in one.
		return comparator.compare(new Coding<>(o1.getCode().getCodingFirstRep()), new Coding<>(o2.getCode().getCodingFirstRep()));
	}
}
