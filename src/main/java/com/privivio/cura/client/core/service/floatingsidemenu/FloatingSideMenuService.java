/*
 * Contract for one side menu source: getType names the menu it serves, and getSideMenuEntries
 * builds that menu's entries or fails with ServiceException.
 */
package com.privivio.cura.client.core.service.floatingsidemenu;

import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;
import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuType;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;

public interface FloatingSideMenuService {
    List<FloatingSideMenuEntryDTO> getSideMenuEntries() throws ServiceException;

    FloatingSideMenuType getType();
}
