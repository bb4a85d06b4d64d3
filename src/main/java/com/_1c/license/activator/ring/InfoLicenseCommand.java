package com._1c.license.activator.ring;

import com._1c.license.activator.data.BoxInfo;
import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.hard.LicensePath;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;
import com.google.common.base.Joiner;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Команда, которая выводит информацию о файле лицензии с указанным именем в заданном каталоге.
 **/
public class InfoLicenseCommand extends Command<String>
{
	private static final String DATE_FORMAT = GetLicenseCommand$GetLicenseCommand.decode("");

	/**
	 * Лицензионное имя.
	 */
	@NamedParam(name = "name")
	private String name;

	/**
	 * Путь где искать файл лицензии.
	 */
	@NamedParam(name = "path")
	private File path;

	/**
	 * Кэш точек вызова, созданных bootstrap-методами.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Если путь не задан, устанавливает путь по умолчанию. Получает лицензионные данные в соответствии с путем и
	 * именем.
	 * Выдает текст отчета полученной лицензии.
	 *
	 * @param context контекст выполнения.
	 * @return Текст отчета полученной лицензии.
	 */
	@Override
	public final String execute(CommandContext context) throws CommandFailedException, RuntimeException
	{
		ActivateLifecycle lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);
		/* Пустое значение, которое будет служить объектом получаемой лицензии до тех пор, пока не проверим его на наличие.
		 */
		LicensePermit permit = null;
		try
		{
			/* Необходимо проверить, если путь к файлу не установлен, то установить путь по умолчанию. */
			if (this.path == null)
			{
				this.path = new LicensePath().getPath();
			}
			/* Получаем лицензионные данные. */
			permit = this.findPermit(lifecycle, this.path, this.name);
		}
		catch (Exception e)
		{
			/* В случае возникновения исключения выбрасываем ошибку команды с сообщением info_exception. */
			throw new CommandFailedException(InfoLicenseCommand.exceptionMessages().info_exception(), e);
		}
		/* Проверим, если лицензия не была получена, выбрасываем ошибку команды. */
		if (permit == null)
		{
			throw new CommandFailedException(InfoLicenseCommand
					.toText(InfoLicenseCommand.appendText(InfoLicenseCommand
							.appendTextSecond(InfoLicenseCommand.appendTextThird(new StringBuilder(),
									InfoLicenseCommand.exceptionMessagesSecond().info_exception()),
									GetLicenseCommand$GetLicenseCommand.decode("")),
							InfoLicenseCommand.notFoundMessages().license_not_found())));
		}
		/* Выводит информацию лицензии. */
		return this.getInfo(permit);
	}

	/**
	 * Выдает описание команды.
	 *
	 * @return Описание команды.
	 */
	public final String getDescription()
	{
		/* Возвращает описание команды, использующей свойство использования системного ввода. */
		return InfoLicenseCommand.useSystemInMessages()
				.use_system_in(InfoLicenseCommand.descriptionMessages().description_info(),
						GetLicenseCommand$GetLicenseCommand.decode(""));
	}

	/**
	 * Выдает описание параметров команды.
	 *
	 * @param key имя параметра команды.
	 * @return Описание параметров команды.
	 */
	public final String getParameterDescription(String key)
	{
		int index = -1;
		/* Определяет номер параметра по хеш-коду и сравнению ключа. */
		switch (InfoLicenseCommand.hashCodeOf(key))
		{
			case 3373707:
				if (InfoLicenseCommand.matchesNameKey(key, RemoveLicenseCommand$InfoLicenseCommand.decode("")))
				{
					index = 0;
				}
				break;
			case 3433509:
				if (InfoLicenseCommand.matchesPathKey(key, RemoveLicenseCommand$InfoLicenseCommand.decode("")))
				{
					index = 1;
				}
				break;
			default:
				break;
		}
		/* Возвращает значение в зависимости от номера параметра. */
		switch (index)
		{
			case 0:
				/* Возвращает значения свойства 'name'. */
				return InfoLicenseCommand.maybeSystemInMessages()
						.maybe_system_in(InfoLicenseCommand.licenseNameMessages().license_name());

			case 1:
				/* Возвращает значения свойства 'path'. */
				return InfoLicenseCommand.pathMessages().path();

			default:
				/* Возвращает null. */
				return null;
		}
	}

	/**
	 * Возвращает строку отчета полученной лицензии.
	 *
	 * @param permit полученная лицензия.
	 * @return Строка отчета полученной лицензии.
	 */
	private String getInfo(LicensePermit permit)
	{
		/* Создает объединитель строк, пропускающий null. */
		Joiner joiner = Joiner.on(InfoLicenseCommand.separator()).skipNulls();
		StringBuilder builder = new StringBuilder();
		/* Проверяет, что запрос и клиент заданы. */
		if (permit.getRequest() != null && permit.getRequest().getCustomer() != null)
		{
			/* Получает информацию о клиенте. */
			CustomerInfo customer = permit.getRequest().getCustomer();
			/* Вызывает раздел отчета отдельной частью. */
			joiner.appendTo(builder, this.getHead(InfoLicenseCommand.customerInfoMessages().customer_info()),
					this.getLine(InfoLicenseCommand.firstNameMessages().firstname_short(), customer.getFirstName()),
					this.getLine(InfoLicenseCommand.middleNameMessages().middlename_short(), customer.getMiddleName()),
					this.getLine(InfoLicenseCommand.lastNameMessages().lastname_short(), customer.getLastName()),
					this.getLine(InfoLicenseCommand.emailMessages().email_short(), customer.getEmail()),
					this.getLine(InfoLicenseCommand.enterpriseMessages().enterprise_short(), customer.getEnterprise()),
					this.getLine(InfoLicenseCommand.countryMessages().country_short(), customer.getCountry()),
					this.getLine(InfoLicenseCommand.zipCodeMessages().zipCode_short(), customer.getZipCode()),
					this.getLine(InfoLicenseCommand.stateMessages().state_short(), customer.getState()),
					this.getLine(InfoLicenseCommand.areaMessages().area_short(), customer.getArea()),
					this.getLine(InfoLicenseCommand.townMessages().town_short(), customer.getTown()),
					this.getLine(InfoLicenseCommand.streetMessages().street_short(), customer.getStreet()),
					this.getLine(InfoLicenseCommand.houseMessages().house_short(), customer.getHouse()),
					this.getLine(InfoLicenseCommand.buildingMessages().building_short(), customer.getBuilding()),
					this.getLine(InfoLicenseCommand.apartmentMessages().apartment_short(), customer.getRoom()));
		}
		/* Проверяет, что информация о коробке задана. */
		if (permit.getBox() != null)
		{
			/* Получает информацию о коробке. */
			BoxInfo box = permit.getBox();
			String releaseDate = null;
			/* Если дата выпуска задана, задаем формат даты. */
			if (box.getReleaseDate() != null)
			{
				/* Создает форматирование даты выпуска. */
				SimpleDateFormat format = new SimpleDateFormat(GetLicenseCommand$GetLicenseCommand.decode(""));
				/* Проверяем, что дата выпуска задана. */
				if (box.getReleaseDate() != null)
				{
					/* Форматирует дату выпуска в строку. */
					String value = this.formatDate(format, box.getReleaseDate());
					/* Формирует строку с датой выпуска. */
					releaseDate = this.getLine(InfoLicenseCommand.releaseDateMessages().release_date(), value);
				}
			}
			/* Вызывает раздел отчета отдельной строкой. */
			joiner.appendTo(builder, "",
					this.getHead(InfoLicenseCommand.boxInfoMessages().box_info()),
					this.getLine(InfoLicenseCommand.descrMessages().descr(), box.getDescr()), releaseDate,
					this.getLine(InfoLicenseCommand.serialMessages().serial_short(), box.getSerial()),
					this.getLine(InfoLicenseCommand.codeMessages().code(), box.getCode()));
		}
		/* Возвращает результат преобразовывания. */
		return InfoLicenseCommand.toTextSecond(builder);
	}

	/**
	 * Возвращает значение на вход.
	 *
	 * @param head раздел.
	 * @return Значение на вход.
	 */
	private String getHead(String head)
	{
		return head;
	}

	/**
	 * Если value задан и не пустой, то возвращает форматированный текст. В обратном случае возвращает null.
	 *
	 * @param title заголовок строки.
	 * @param value значение строки.
	 * @return null или отформатированный текст.
	 */
	private String getLine(String title, String value)
	{
		/* Если значение отсутствует или пустое, возвращает null. */
		if (value == null || InfoLicenseCommand.isEmptyText(value))
		{
			return null;
		}
		/* Возвращает отформатированный текст. */
		return InfoLicenseCommand.formatLine(RemoveLicenseCommand$InfoLicenseCommand.decode(""),
				new Object[]{title, value});
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveVirtualA(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[9] == null)
			{
				InfoLicenseCommand.callSites[9] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(ActivateLifecycle.class, "getLicensePermit", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[9];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveVirtualB(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[6] == null)
			{
				InfoLicenseCommand.callSites[6] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(StringBuilder.class, "toString", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[6];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова статического метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveStaticA(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[1] == null)
			{
				InfoLicenseCommand.callSites[1] = new ConstantCallSite(MethodHandles.lookup()
						.findStatic(System.class, "lineSeparator", type)
						.asType(type));
			}
			return InfoLicenseCommand.callSites[1];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveVirtualC(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[0] == null)
			{
				InfoLicenseCommand.callSites[0] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(StringBuilder.class, "append", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[0];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveVirtualD(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[3] == null)
			{
				InfoLicenseCommand.callSites[3] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(String.class, "hashCode", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[3];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapGetLicenseVirtualA(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[4] == null)
			{
				InfoLicenseCommand.callSites[4] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(String.class, "equals", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[4];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapMessagesVirtual(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[5] == null)
			{
				InfoLicenseCommand.callSites[5] = new ConstantCallSite(
						MethodHandles.lookup()
								.findVirtual(
										String.class, "isEmpty",
										type.dropParameterTypes(0, 1))
								.asType(type));
			}
			return InfoLicenseCommand.callSites[5];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова виртуального метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapGetLicenseVirtualB(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[2] == null)
			{
				InfoLicenseCommand.callSites[2] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(SimpleDateFormat.class, "format", type.dropParameterTypes(0, 1))
						.asType(type));
			}
			return InfoLicenseCommand.callSites[2];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова статического метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapRemoveStaticB(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[7] == null)
			{
				InfoLicenseCommand.callSites[7] = new ConstantCallSite(MethodHandles.lookup()
						.findStatic(String.class, "format", type)
						.asType(type));
			}
			return InfoLicenseCommand.callSites[7];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	/**
	 * Bootstrap-метод: создает и кэширует точку вызова статического метода.
	 *
	 * @param lookup не используется.
	 * @param name не используется.
	 * @param type тип точки вызова.
	 * @return Точка вызова.
	 */
	private static Object bootstrapMessagesStatic(Object lookup, String name, MethodType type)
	{
		try
		{
			if (InfoLicenseCommand.callSites == null)
			{
				InfoLicenseCommand.callSites = new Object[10];
			}
			if (InfoLicenseCommand.callSites[8] == null)
			{
				InfoLicenseCommand.callSites[8] = new ConstantCallSite(
						MethodHandles.lookup()
								.findStatic(
										LicenseDefaultProps.class, "getMessages", type)
								.asType(type));
			}
			return InfoLicenseCommand.callSites[8];
		}
		catch (Throwable thrown)
		{
			throw InfoLicenseCommand.rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Динамически вызывает получение лицензии по пути и имени.
	 *
	 * @param lifecycle жизненный цикл активации.
	 * @param licfile путь к файлу лицензии.
	 * @param name имя лицензии.
	 * @return Полученная лицензия.
	 */
	private static LicensePermit findPermit(ActivateLifecycle lifecycle, File licfile, String name)
	{
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(0,
						Linkage.link(InfoLicenseCommand.permitBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.permitType()),
						null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(0, null, error);
			}
		}
		try
		{
			return (LicensePermit) ((CallSite) linked.get()).getTarget()
					.invokeExact(lifecycle, licfile, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для получения лицензии.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle permitBootstrap()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(1,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveVirtualA",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(1, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип bootstrap-методов.
	 *
	 * @return Тип bootstrap-методов.
	 */
	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Возвращает тип точки вызова получения лицензии.
	 *
	 * @return Тип метода.
	 */
	private static MethodType permitType()
	{
		Class<?>[] parameters = {ActivateLifecycle.class, File.class, String.class};
		return MethodType.methodType(LicensePermit.class, parameters);
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList exceptionMessages()
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(2,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(2, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для получения списка сообщений.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle messagesBootstrap()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(3,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapMessagesStatic",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(3, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова получения списка сообщений.
	 *
	 * @return Тип метода.
	 */
	private static MethodType messagesType()
	{
		Class<?>[] parameters = {};
		return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, parameters);
	}

	/**
	 * Динамически преобразует StringBuilder в строку.
	 *
	 * @param value значение в виде StringBuilder.
	 * @return Полученная строка.
	 */
	private static String toText(StringBuilder value)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(4,
						Linkage.link(InfoLicenseCommand.toTextBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.toTextType()),
						null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(4, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для преобразования в строку.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle toTextBootstrap()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(5,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveVirtualB",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(5, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова преобразования в строку.
	 *
	 * @return Тип метода.
	 */
	private static MethodType toTextType()
	{
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Динамически добавляет value в builder и возвращает builder.
	 *
	 * @param builder текущая строка в виде StringBuilder.
	 * @param value значение, добавляемое в текущую строку.
	 * @return Экземпляр текущей строки.
	 */
	private static StringBuilder appendText(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(6, Linkage.link(InfoLicenseCommand.appendBootstrap(),
						MethodHandles.lookup(), "", InfoLicenseCommand.appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(6, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget()
					.invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для добавления строки.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle appendBootstrap()
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(7,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveVirtualC",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(7, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова добавления строки.
	 *
	 * @return Тип метода.
	 */
	private static MethodType appendType()
	{
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Динамически добавляет value2 в value и возвращает value.
	 *
	 * @param value текущая строка.
	 * @param value2 добавляемое значение.
	 * @return Экземпляр текущей строки.
	 */
	private static StringBuilder appendTextSecond(StringBuilder value, String value2)
	{
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(8, Linkage.link(InfoLicenseCommand.appendBootstrap(),
						MethodHandles.lookup(), "",
						InfoLicenseCommand.appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(8, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget()
					.invokeExact(value, value2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически добавляет value2 в value и возвращает value.
	 *
	 * @param value текущая строка.
	 * @param value2 добавляемое значение.
	 * @return Экземпляр текущей строки.
	 */
	private static StringBuilder appendTextThird(StringBuilder value, String value2)
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(9, Linkage.link(InfoLicenseCommand.appendBootstrap(),
						MethodHandles.lookup(), "",
						InfoLicenseCommand.appendType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(9, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget()
					.invokeExact(value, value2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList exceptionMessagesSecond()
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(10,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(10, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList notFoundMessages()
	{
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(11,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(11, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList descriptionMessages()
	{
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(12,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(12, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList useSystemInMessages()
	{
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(13,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(13, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает хеш-код строки.
	 *
	 * @param name строка.
	 * @return Хеш-код строки.
	 */
	private static int hashCodeOf(String name)
	{
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(14,
						Linkage.link(InfoLicenseCommand.hashCodeBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.hashCodeType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(14, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для получения хеш-кода.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle hashCodeBootstrap()
	{
		Linkage linked = Linkage.cells.get(15);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(15,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveVirtualD",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(15, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(15, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова получения хеш-кода.
	 *
	 * @return Тип метода.
	 */
	private static MethodType hashCodeType()
	{
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Динамически сравнивает строку с объектом.
	 *
	 * @param name строка.
	 * @param value объект для сравнения.
	 * @return Результат сравнения.
	 */
	private static boolean matchesNameKey(String name, Object value)
	{
		Linkage linked = Linkage.cells.get(16);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(16,
						Linkage.link(InfoLicenseCommand.matchesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.matchesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(16, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для сравнения строки с объектом.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle matchesBootstrap()
	{
		Linkage linked = Linkage.cells.get(17);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(17,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapGetLicenseVirtualA",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(17, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова сравнения строки с объектом.
	 *
	 * @return Тип метода.
	 */
	private static MethodType matchesType()
	{
		Class<?>[] parameters = {String.class, Object.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Динамически сравнивает строку с объектом.
	 *
	 * @param name строка.
	 * @param value объект для сравнения.
	 * @return Результат сравнения.
	 */
	private static boolean matchesPathKey(String name, Object value)
	{
		Linkage linked = Linkage.cells.get(18);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(18,
						Linkage.link(InfoLicenseCommand.matchesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.matchesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(18, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList licenseNameMessages()
	{
		Linkage linked = Linkage.cells.get(19);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(19,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(19, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList maybeSystemInMessages()
	{
		Linkage linked = Linkage.cells.get(20);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(20,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(20, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList pathMessages()
	{
		Linkage linked = Linkage.cells.get(21);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(21,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(21, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает разделитель строк отчета.
	 *
	 * @return Разделитель.
	 */
	private static String separator()
	{
		Linkage linked = Linkage.cells.get(22);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(22,
						Linkage.link(InfoLicenseCommand.separatorBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.separatorType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(22, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для получения разделителя.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle separatorBootstrap()
	{
		Linkage linked = Linkage.cells.get(23);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(23,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveStaticA",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(23, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(23, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова получения разделителя.
	 *
	 * @return Тип метода.
	 */
	private static MethodType separatorType()
	{
		Class<?>[] parameters = {};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList customerInfoMessages()
	{
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(24,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(24, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList firstNameMessages()
	{
		Linkage linked = Linkage.cells.get(25);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(25,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(25, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList middleNameMessages()
	{
		Linkage linked = Linkage.cells.get(26);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(26,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(26, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList lastNameMessages()
	{
		Linkage linked = Linkage.cells.get(27);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(27,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(27, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList emailMessages()
	{
		Linkage linked = Linkage.cells.get(28);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(28,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(28, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList enterpriseMessages()
	{
		Linkage linked = Linkage.cells.get(29);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(29,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(29, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList countryMessages()
	{
		Linkage linked = Linkage.cells.get(30);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(30,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(30, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList zipCodeMessages()
	{
		Linkage linked = Linkage.cells.get(31);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(31,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(31, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList stateMessages()
	{
		Linkage linked = Linkage.cells.get(32);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(32,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(32, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList areaMessages()
	{
		Linkage linked = Linkage.cells.get(33);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(33,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(33, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList townMessages()
	{
		Linkage linked = Linkage.cells.get(34);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(34,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(34, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList streetMessages()
	{
		Linkage linked = Linkage.cells.get(35);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(35,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(35, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList houseMessages()
	{
		Linkage linked = Linkage.cells.get(36);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(36,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(36, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList buildingMessages()
	{
		Linkage linked = Linkage.cells.get(37);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(37,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(37, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList apartmentMessages()
	{
		Linkage linked = Linkage.cells.get(38);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(38,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(38, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически форматирует дату.
	 *
	 * @param df формат даты.
	 * @param date дата.
	 * @return Отформатированная дата.
	 */
	private static String formatDate(SimpleDateFormat df, Date date)
	{
		Linkage linked = Linkage.cells.get(39);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(39,
						Linkage.link(InfoLicenseCommand.formatDateBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.formatDateType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(39, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(df, date);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для форматирования даты.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle formatDateBootstrap()
	{
		Linkage linked = Linkage.cells.get(40);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(40,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapGetLicenseVirtualB",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(40, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(40, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова форматирования даты.
	 *
	 * @return Тип метода.
	 */
	private static MethodType formatDateType()
	{
		Class<?>[] parameters = {SimpleDateFormat.class, Date.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList releaseDateMessages()
	{
		Linkage linked = Linkage.cells.get(41);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(41,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(41, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList boxInfoMessages()
	{
		Linkage linked = Linkage.cells.get(42);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(42,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(42, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList descrMessages()
	{
		Linkage linked = Linkage.cells.get(43);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(43,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(43, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList serialMessages()
	{
		Linkage linked = Linkage.cells.get(44);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(44,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(44, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически получает список сообщений.
	 *
	 * @return Список сообщений.
	 */
	private static LicenseDefaultProps.IMessagesList codeMessages()
	{
		Linkage linked = Linkage.cells.get(45);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(45,
						Linkage.link(InfoLicenseCommand.messagesBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.messagesType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(45, null, error);
			}
		}
		try
		{
			return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget()
					.invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически преобразует StringBuilder в строку.
	 *
	 * @param value значение в виде StringBuilder.
	 * @return Полученная строка.
	 */
	private static String toTextSecond(StringBuilder value)
	{
		Linkage linked = Linkage.cells.get(46);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(46,
						Linkage.link(InfoLicenseCommand.toTextBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.toTextType()),
						null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(46, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Динамически проверяет строку.
	 *
	 * @param text строка.
	 * @return Результат проверки.
	 */
	private static boolean isEmptyText(String text)
	{
		Linkage linked = Linkage.cells.get(47);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(47,
						Linkage.link(InfoLicenseCommand.isEmptyBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.isEmptyType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(47, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для проверки строки.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle isEmptyBootstrap()
	{
		Linkage linked = Linkage.cells.get(48);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(48,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapMessagesVirtual",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(48, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(48, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова проверки строки.
	 *
	 * @return Тип метода.
	 */
	private static MethodType isEmptyType()
	{
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Динамически форматирует строку по шаблону и аргументам.
	 *
	 * @param format шаблон.
	 * @param args аргументы.
	 * @return Отформатированная строка.
	 */
	private static String formatLine(String format, Object[] args)
	{
		Linkage linked = Linkage.cells.get(49);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(49,
						Linkage.link(InfoLicenseCommand.formatLineBootstrap(), MethodHandles.lookup(), "",
								InfoLicenseCommand.formatLineType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(49, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, args);
		}
		catch (Throwable thrown)
		{
			throw Linkage.sneakyThrow(thrown);
		}
	}

	/**
	 * Находит bootstrap-метод для форматирования строки.
	 *
	 * @return Дескриптор bootstrap-метода.
	 */
	private static MethodHandle formatLineBootstrap()
	{
		Linkage linked = Linkage.cells.get(50);
		if (linked == null)
		{
			try
			{
				linked = Linkage.store(50,
						MethodHandles.lookup()
								.findStatic(InfoLicenseCommand.class, "bootstrapRemoveStaticB",
										InfoLicenseCommand.bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.store(50, null, Linkage.toError(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.store(50, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Возвращает тип точки вызова форматирования строки.
	 *
	 * @return Тип метода.
	 */
	private static MethodType formatLineType()
	{
		Class<?>[] parameters = {String.class, Object[].class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Ячейки с результатами связывания точек вызова или ошибками связывания.
	 */
	private static final class Linkage
	{
		static final AtomicReferenceArray<Linkage> cells;

		final Object value;

		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		Object get()
		{
			if (this.error != null)
			{
				throw this.error;
			}
			return this.value;
		}

		static Linkage store(int cell, Object value, LinkageError error)
		{
			Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
			return Linkage.cells.get(cell);
		}

		static Object link(MethodHandle bootstrap, Object... args)
		{
			try
			{
				Object site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite))
				{
					throw new ClassCastException();
				}
				if (!((CallSite) site).getTarget().type().equals(args[2]))
				{
					throw new WrongMethodTypeException();
				}
				return site;
			}
			catch (Error outrage)
			{
				throw outrage;
			}
			catch (Throwable ex)
			{
				throw new BootstrapMethodError(ex);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			}
			catch (Error outrage)
			{
				throw outrage;
			}
			catch (Throwable ex)
			{
				throw new BootstrapMethodError(ex);
			}
		}

		static LinkageError toError(ReflectiveOperationException ex)
		{
			if (ex.getCause() instanceof LinkageError)
			{
				return (LinkageError) ex.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(ex.getMessage());
			}
			if (ex instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(ex.getMessage());
			}
			if (ex instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(ex.getMessage());
			}
			error.initCause(ex.getCause() == null ? ex : ex.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T
		{
			throw (T) ex;
		}

		static
		{
			cells = new AtomicReferenceArray<>(51);
		}
	}
}
