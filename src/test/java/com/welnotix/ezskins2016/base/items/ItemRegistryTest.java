/*
 * Checks the item registry's case templates. For every case type from 301 to 318, the container
 * and its key agree on the key type, and the registry's lookup by that key type finds the key.
 * Every drop in such a case is tagged with that case type. It also checks that a few other
 * template ids carry item lists and that 319 has no template.
 */
package com.welnotix.ezskins2016.base.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.welnotix.ezskins2016.api.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemRegistryTest {

    @Test
    public void everyCaseOpensWithItsOwnKeyAndDropsItsOwnItems() {
        ItemRegistry registry = ItemRegistry.getInstance();
        // The range is inclusive at both ends, so 18 case types are checked.
        for (long caseType = 301; caseType <= 318; caseType++) {
            DefaultItems template = registry.getTemplate(caseType);
            Item container = template.getContainerItem();
            assertEquals(container.getKeyType(), template.getKeyItem().getKeyType());
            assertEquals(template.getKeyItem().getName(),
                    registry.findItemById(container.getKeyType()).getName());
            assertFalse(template.getItems().isEmpty());
            for (Item drop : template.getItems()) {
                // The container's name is the failure message, so a broken drop names the case it
                // came from.
                assertEquals(container.getName(), (long) caseType, (long) drop.getCaseType());
            }
        }
        for (long caseType : new long[]{400, 407, 500, 517}) {
            assertNotNull(registry.getTemplate(caseType).getItems());
        }
        // 319 lies just past the checked range, and getTemplate must give null there rather than
        // an empty template.
        assertNull(registry.getTemplate(319));
    }
}
