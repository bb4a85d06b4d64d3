/*
 * Command that adds a licence, read from a file or from standard input, to a licence folder and
 * returns a confirmation.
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

public final class PutLicenseCommand extends Command<String> {
  @NamedParam(name = "license")
  private File license;

  @NamedParam(name = "path")
  private File path;

  @Override
  public String execute(CommandContext context) throws CommandFailedException {
    ActivateLifecycle lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);
    try {
      // Without a license file, the text is read from standard input after a waiting prompt.
      // Unlike the acquire command, it is passed on untrimmed.
      String text = license == null
          ? lifecycle.readSystemInputWithPrintMessage(getMessages().waiting_system_in())
          : lifecycle.getFile(license);
      // Without a path option, the default licence folder is used, and the field keeps that value
      // after the call.
      if (path == null) {
        path = new LicensePath().getPath();
      }
      // The storage receives the licence as raw text, so parsing and any checking happen there.
      new LicenseStorage(path).addLicense(text);
      return getMessages().license_added();
    } catch (Exception e) {
      // Any failure, including unreadable input or a rejected licence, is wrapped in a
      // CommandFailedException carrying the put message.
      throw new CommandFailedException(getMessages().put_exception(), e);
    }
  }

  public String getDescription() {
    return getMessages().description_put();
  }

  /**
   * Returns null for any parameter name this command does not define.
   */
  public String getParameterDescription(String name) {
    switch (name) {
      case "license":
        return getMessages().use_system_in(getMessages().file_license(), name);
      case "path":
        return getMessages().path();
      default:
        return null;
    }
  }
}
