/*
 * Builds the merge context for an aid reminder letter. It gathers three LetterData entries in a
 * fixed order: the current date, the mapped citizen, and a list pairing each granted activity with
 * its aid. LetterDataHelper.buildMap flattens these entries into key-value pairs. Each pair with a
 * non-null value becomes one field of a new LetterGenerationContext, with the value serialized to
 * JSON. The mapper keeps one citizen mapper for its whole life and holds no other state.
 */
package com.privivio.cura.services.shared.letter.aid;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.LetterGenerationContext;
import com.privivio.cura.services.api.util.jackson.JacksonParser;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.activity.LetterDataActivity;
import com.privivio.cura.services.shared.letter.activity.LetterDataActivityMapper;
import com.privivio.cura.services.shared.letter.citizen.LetterDataCitizenMapper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Triple;

public class AidReminderLetterMapper {
	/**
	 * Created once per mapper instance and reused on every call.
	 */
	private final LetterDataCitizenMapper citizenMapper = new LetterDataCitizenMapper();
	
	public AidReminderLetterMapper() {
		
	}
	
	public LetterGenerationContext getLetterGenerationContext(CuraCitizen citizen, List<Triple<CuraGrantedProcedureRequest, DepotAidEntity, DepotAidKind>> activityAndAids) {
		List<LetterData> data = new ArrayList<>();
		LetterDataDate letterDataDate = new LetterDataDate();		
		data.add(letterDataDate);

		data.add(citizenMapper.map(citizen));
		
		ActivityAndAidDataList activityAndAidDataList = new ActivityAndAidDataList();
		
		for (Triple<CuraGrantedProcedureRequest, DepotAidEntity, DepotAidKind> activityAndAid : activityAndAids) {
			LetterDataActivityWithAid activityWithAid = new LetterDataActivityWithAid();
			
			LetterDataActivity activity = LetterDataActivityMapper.map(activityAndAid.getLeft());
			
			activityWithAid.activity = activity;
			// The triple is ordered as request, aid entity, aid kind, while
			// LetterDataAidMapper.map takes the kind first, so the right element is passed before
			// the middle one.
			activityWithAid.aid = LetterDataAidMapper.map(activityAndAid.getRight(), activityAndAid.getMiddle());
			
			activityAndAidDataList.list.add(activityWithAid);
		}
		
		data.add(activityAndAidDataList);
		
		// The entries are passed as date, citizen, then activity list.
		Map<String, Object> map = LetterDataHelper.buildMap(data);

		LetterGenerationContext context = new LetterGenerationContext();
		for(Map.Entry<String, Object>it : map.entrySet()) {
			Object value = it.getValue();
			// A null value is skipped entirely, so the context gets no field for that key rather
			// than a JSON null.
			if (value == null) {
				continue;
			}
			context.addField()
					.setKey(it.getKey()).setValue(JacksonParser.toJson(value));
		}
		return context;
		
	}

}
