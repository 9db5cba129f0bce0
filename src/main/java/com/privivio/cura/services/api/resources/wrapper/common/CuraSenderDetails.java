package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraSenderDetailsDt
 * 
 */
public class CuraSenderDetails extends DtWrapper<CuraSenderDetailsDt> {


		/**
		 * Creates a wrapper around a fresh, empty CuraSenderDetailsDt.
		 */
		public CuraSenderDetails() { this(null); }
			
		public CuraSenderDetails(CuraSenderDetailsDt fhir) {
			super(fhir == null ? new CuraSenderDetailsDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_NAME	= "name";
		public static final String FIELD_IDENTIFIER	= "identifier";
		
				
		/**
		 * Getter for Name
		 * 
		 * extension.url:name
		 * extension.max:1
		 */
		public java.lang.String getName() { 
			return fhir._getName().getValue();
		}
		
		/**
		 * Setter for Name
		 * 
		 * extension.url:name
		 * extension.max:1
		 */
		public CuraSenderDetails setName(java.lang.String value) { 
			// Passing null clears the name; otherwise it is stored as a StringDt.
			fhir._setName(value == null ? null : new ca.uhn.fhir.model.primitive.StringDt(value));
			return this;
		}
			
		
		/**
		 * Getter for Identifier
		 * 
		 * extension.url:identifier
		 * extension.max:*
		 */
		public java.util.List<Identifier> getIdentifiers() { 
			
			// The list is read straight from the datatype, with no separate null check here.
			java.util.List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> list = fhir._getIdentifier();
			java.util.List<Identifier> resultList = new java.util.ArrayList<>();
			
			for (ca.uhn.fhir.model.dstu2.composite.IdentifierDt next : list) {
				// Each stored IdentifierDt is wrapped; null entries stay null.
				resultList.add(next == null ? null : new Identifier(next));
			}

			// The returned list is a read-only copy; identifiers are added through addIdentifier.
			return java.util.Collections.unmodifiableList(resultList);
		}
		
		/**
		 * Setter for Identifier
		 * 
		 * extension.url:identifier
		 * extension.max:*
		 */
		public CuraSenderDetails setIdentifiers(java.util.List<Identifier> curaList) { 
			
			// A null list clears all identifiers.
			if (curaList == null) {
				fhir._setIdentifier(null);
				return this;
			}
			
			java.util.List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> fhirList = new java.util.ArrayList<>();
			
			for (Identifier next : curaList) {
				fhirList.add(next == null ? null : next.getBaseDt());
			}
			
			fhir._setIdentifier(fhirList);
			return this;
		}
		
		/**
		 * Add a single Identifier
		 * 
		 * extension.url:identifier
		 * extension.max:*
		 * @param curaObj to add to the List 
		 */
		public CuraSenderDetails addIdentifier(Identifier curaObj) { 
			// Appends to the stored identifier list, so it relies on the getter returning the live
			// list.
			fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		
		/**
		 * Add an empty Identifier
		 * 
		 * extension.url:identifier
		 * extension.max:*
		 */
		public Identifier addIdentifier() { 
			// The new empty identifier is attached before it is returned, so values set on it
			// afterwards are kept.
			Identifier curaObject = new Identifier();
			addIdentifier(curaObject);	
			return curaObject;
		}
		
		
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
