/*
 * Command that lists the descriptions of the licences stored in a folder, one per line.
 */
package com._1c.license.activator.ring;

import static com._1c.license.activator.ring.LicenseDefaultProps.getMessages;

import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.hard.LicensePath;
import com._1c.license.activator.storage.LicenseStorage;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ListLicenseCommand extends Command<String> {
  @NamedParam(name = "path")
  private File path;

  @Override
  public String execute(CommandContext context) throws CommandFailedException {
    try {
      // Without a path option, the default licence folder is used, and the field keeps that value
      // after the call.
      if (path == null) {
        path = new LicensePath().getPath();
      }
      List<String> names = new ArrayList<>();
      for (LicensePermit permit : new LicenseStorage(path).getLicenses()) {
        // A permit without product details, such as one decoded from a bare request, is listed as
        // an empty line.
        names.add(permit.getBox() == null ? "" : permit.getBox().getDescr());
      }
      // An empty folder gives an empty string. Lines are separated by the platform's line
      // separator.
      return String.join(System.lineSeparator(), names);
    } catch (Exception e) {
      // Any failure is wrapped in a CommandFailedException carrying the list message.
      throw new CommandFailedException(getMessages().list_exception(), e);
    }
  }

  public String getDescription() {
    return getMessages().description_list();
  }

  public String getParameterDescription(String name) {
    return "path".equals(name) ? getMessages().path() : null;
  }
}
