/*
 * Checks ValueSetEnumUtil against the UserRole value set, whose codes come from both
 * PlatformUserRoleEnum and CuraUserRoleEnum: lookups find codes in either, getAllValues includes
 * both, and an unknown code gives null from enumForCodeOrNull but an IllegalStateException naming
 * the code from enumForCode.
 */
package com.privivio.cura.services.api.valuesets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A partitioned value set is looked up over the partitions that every registered API provider
 * contributes.
 */
public class ValueSetEnumUtilTest {

    @Test
    public void codeIsFoundInThePartitionOfEitherProvider() {
        assertEquals(PlatformUserRoleEnum.ADMINISTRATOR, ValueSetEnumUtil.enumForCode(UserRole.class, "administrator"));
        assertEquals(CuraUserRoleEnum.MANAGER, ValueSetEnumUtil.enumForCode(UserRole.class, "manager"));
        assertTrue(ValueSetEnumUtil.getAllValues(UserRole.class).contains(CuraUserRoleEnum.PSYCHOLOGIST));
    }

    @Test
    public void unknownCodeIsNullOrRefused() {
        assertNull(ValueSetEnumUtil.enumForCodeOrNull(UserRole.class, "no-such-role"));
        try {
            ValueSetEnumUtil.enumForCode(UserRole.class, "no-such-role");
            // Reached only if enumForCode returns instead of throwing; this AssertionError is not
            // an IllegalStateException, so the catch below lets it fail the test.
            throw new AssertionError("expected IllegalStateException");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("no-such-role"));
        }
    }
}
