package com.privivio.cura.services.shared.util;

import com.privivio.cura.services.api.codesystem.CodeJSON;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility methods for code systems.
 *
 */
public class CodeSystemUtil {

	/**
	 * Get all children - including inner childrens children.
	 * 
	 * @param roots
	 * @return list of children - including children of children. Never null
	 */
	public static List<CodeJSON> getAllChildren(List<CodeJSON> roots) {
		List<CodeJSON> all = new ArrayList<CodeJSON>();

		// Depth-first pre-order: each root comes before its descendants. A null children list
		// would throw here, unlike findNode, which checks for empty children.
		for (CodeJSON root : roots) {
			all.add(root);
			all.addAll(getAllChildren(root.getChildren()));
		}
		return all;
	}

	/**
	 * Get all children - but EXCLUDE the root itself.
	 * 
	 * @param roots
	 * @return list of children - including children of children. Never null
	 */
	public static List<CodeJSON> getAllChildrenWithoutRoot(List<CodeJSON> roots) {
		List<CodeJSON> all = new ArrayList<CodeJSON>();
		// Only the roots themselves are skipped. Every deeper level is included.
		for (CodeJSON root : roots) {
			all.addAll(getAllChildren(root.getChildren()));
		}

		return all;
	}

	/**
	 * Depth-first search that returns the first node whose code matches, or null. A null code on a
	 * visited node throws.
	 */
	private static CodeJSON findNode(CodeJSON root, String code2search) {
		if (root.getCode().equals(code2search)) {
			return root;
		}

		if (!CollectionUtils.isEmpty(root.getChildren())) {
			for (CodeJSON codeJSON : root.getChildren()) {
				CodeJSON found = findNode(codeJSON, code2search);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike findNodeNoException, a missing code is an error here.
	 */
	public static CodeJSON findNode(CodeSystemJSON cs, String code2Find) {
		for (CodeJSON n : cs.getChildren()) {
			CodeJSON found = findNode(n, code2Find);
			if (found != null) {
				return found;
			}
		}

		throw new IllegalArgumentException("Could not find code '" + code2Find + "' in codesystem " + cs.getUrl());
	}

	public static CodeJSON findNodeNoException(CodeSystemJSON cs, String code2Find) {
		for (CodeJSON n : cs.getChildren()) {
			CodeJSON found = findNode(n, code2Find);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * @param codeSystemJSON
	 * @param levelOfInterest
	 * @return A map with key = code-element and a list of children
	 */
	public static Map<String, List<CodeJSON>> generateFlatCodeSystemMapByLevel(CodeSystemJSON codeSystemJSON, int levelOfInterest) {
		// When a code appears twice at the chosen level, the later entry overwrites the earlier
		// one. A level other than 1–3 yields an empty map.
		Map<String, List<CodeJSON>> codeMap = new HashMap<>();
		for (CodeJSON it:codeSystemJSON.getChildren()) {
			if (levelOfInterest == 1) {
				codeMap.put(it.getCode(), it.getChildren());
			} else if (levelOfInterest == 2) {
				for (CodeJSON child:it.getChildren()) {
					codeMap.put(child.getCode(), child.getChildren());
				}
			} else if (levelOfInterest == 3) {
				// These inner loops walk the grandchildren of the current top-level code, so each
				// outer pass adds the level-3 entries below it.
				for (CodeJSON child:it.getChildren()) {
					for (CodeJSON grandchild:child.getChildren()) {
						codeMap.put(grandchild.getCode(), grandchild.getChildren());
					}
				}
			}
		}
		return codeMap;
	}
}
