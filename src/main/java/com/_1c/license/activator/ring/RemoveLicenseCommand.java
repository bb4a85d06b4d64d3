/*
 * Command that removes licences by name from a licence folder and fails when nothing was removed.
 */
package com._1c.license.activator.ring;

import static com._1c.license.activator.ring.LicenseDefaultProps.getMessages;

import com._1c.license.activator.hard.LicensePath;
import com._1c.license.activator.storage.LicenseStorage;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;

public final class RemoveLicenseCommand extends Command<String> {
  /**
   * Required, so the framework always supplies a name before execute runs.
   */
  @NamedParam(name = "name", required = true)
  private String name;

  @NamedParam(name = "path")
  private File path;

  /**
   * Handed on unchanged to the storage, which decides how it affects the removal.
   */
  @NamedParam(name = "all")
  private boolean all;

  @Override
  public String execute(CommandContext context) throws CommandFailedException {
    int removed;
    try {
      // Without a path option, the default licence folder is used, and the field keeps that value
      // after the call.
      if (path == null) {
        path = new LicensePath().getPath();
      }
      // The storage returns the number of licences it removed.
      removed = new LicenseStorage(path).removeLicense(name, all);
    } catch (Exception e) {
      throw new CommandFailedException(getMessages().remove_exception(), e);
    }
    // A zero count is reported outside the try block, so it keeps its own not-removed message
    // instead of being wrapped as the generic remove error.
    if (removed == 0) {
      throw new CommandFailedException(getMessages().license_not_removed(name));
    }
    return getMessages().license_removed(name);
  }

  public String getDescription() {
    return getMessages().description_remove();
  }

  /**
   * Returns null for any parameter name this command does not define.
   */
  public String getParameterDescription(String parameter) {
    switch (parameter) {
      case "name":
        return getMessages().license_name();
      case "path":
        return getMessages().path();
      case "all":
        return getMessages().remove_all();
      default:
        return null;
    }
  }
}
