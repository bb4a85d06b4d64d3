package com._1c.license.activator.ring;

import static com._1c.license.activator.ring.LicenseDefaultProps.getMessages;

import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.LicenseRequest;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;

public final class PrepareLicenseCommand extends Command<String> {
  @NamedParam(name = "first-name")
  private String firstName;
  @NamedParam(name = "middle-name")
  private String middleName;
  @NamedParam(name = "last-name")
  private String lastName;
  @NamedParam(name = "email")
  private String email;
  @NamedParam(name = "company")
  private String company;
  @NamedParam(name = "country", required = true)
  private String country;
  @NamedParam(name = "zip-code", required = true)
  private String zipCode;
  @NamedParam(name = "region")
  private String state;
  @NamedParam(name = "district")
  private String area;
  @NamedParam(name = "town", required = true)
  private String town;
  @NamedParam(name = "street", required = true)
  private String street;
  @NamedParam(name = "house")
  private String house;
  @NamedParam(name = "building")
  private String building;
  @NamedParam(name = "apartment")
  private String room;
  @NamedParam(name = "serial", required = true)
  private String serial;
  @NamedParam(name = "pin")
  private String pin;
  @NamedParam(name = "previous-pin")
  private String previousPin;
  @NamedParam(name = "request")
  private File output;
  @NamedParam(name = "force")
  private boolean force;

  @Override
  public final String execute(final CommandContext context) throws CommandFailedException {
    CustomerInfo customerInfo = new CustomerInfo.Builder()
        .area(this.area)
        .building(this.building)
        .country(this.country)
        .email(this.email)
        .enterprise(this.company)
        .house(this.house)
        .firstName(this.firstName)
        .middleName(this.middleName)
        .lastName(this.lastName)
        .room(this.room)
        .state(this.state)
        .street(this.street)
        .town(this.town)
        .zipCode(this.zipCode)
        .build();
    ActivateLifecycle lifecycle =
        new ActivateLifecycle(context.getLogger(), System.in, System.out);

    String result;
    Exception exception;
    try {
      String pinValue =
          this.pin == null ? lifecycle.readSystemInputWithPrintMessage(getMessages().in_wait_pin()) : this.pin;
      LicenseRequest request = lifecycle.getPrepare(
          customerInfo, this.serial, pinValue, this.previousPin, this.force);
      String response = lifecycle.getRequestBase64(request);
      if (this.output == null) {
        result = response;
      } else {
        lifecycle.putFile(this.output, response);
        result = getMessages().prepare_ok();
      }
      exception = null;
    } catch (Exception caught) {
      result = null;
      exception = caught;
    }

    if (exception != null) {
      throw new CommandFailedException(getMessages().prepare_exception(), exception);
    } else {
      return result;
    }
  }

  public final String getDescription() {
    return getMessages().use_system_in(getMessages().description_prepare(),
        ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""));
  }

  public final String getParameterDescription(final String name) {
    // parameter names are matched by hash first, then by the decoded name
    int index = -1;
    switch (name.hashCode()) {
      case -1430646092:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 13;
        }
        break;
      case -1118466625:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 17;
        }
        break;
      case -934795532:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 8;
        }
        break;
      case -905839116:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 15;
        }
        break;
      case -891990013:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 11;
        }
        break;
      case -207161464:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 1;
        }
        break;
      case -175815399:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 7;
        }
        break;
      case 110997:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 16;
        }
        break;
      case 3433509:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 0;
        }
        break;
      case 3566226:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 10;
        }
        break;
      case 96619420:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 4;
        }
        break;
      case 97618667:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 19;
        }
        break;
      case 99469088:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 12;
        }
        break;
      case 288961422:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 9;
        }
        break;
      case 374896579:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 2;
        }
        break;
      case 950484093:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 5;
        }
        break;
      case 957831062:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 6;
        }
        break;
      case 1095692943:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 18;
        }
        break;
      case 1959548722:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 14;
        }
        break;
      case 1966946146:
        if (name.equals(ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
          index = 3;
        }
        break;
      default:
        break;
    }
    switch (index) {
      case 0:
        return getMessages().path();
      case 1:
        return getMessages().firstname();
      case 2:
        return getMessages().middlename();
      case 3:
        return getMessages().lastname();
      case 4:
        return getMessages().email();
      case 5:
        return getMessages().enterprise();
      case 6:
        return getMessages().country();
      case 7:
        return getMessages().zipCode();
      case 8:
        return getMessages().state();
      case 9:
        return getMessages().area();
      case 10:
        return getMessages().town();
      case 11:
        return getMessages().street();
      case 12:
        return getMessages().house();
      case 13:
        return getMessages().building();
      case 14:
        return getMessages().apartment();
      case 15:
        return getMessages().serial();
      case 16:
        return getMessages().maybe_system_in(getMessages().pin());
      case 17:
        return getMessages().previousPin();
      case 18:
        return getMessages().file_request();
      case 19:
        return getMessages().force();
      default:
        return null;
    }
  }
}
