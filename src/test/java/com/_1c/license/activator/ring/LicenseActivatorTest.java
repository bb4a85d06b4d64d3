/*
 * Drives LicenseActivatorModule end to end through run with the words a user would type, then
 * checks exit codes and the text captured from out and err. Each test gets a fresh TemporaryFolder
 * for its request, response, licence and storage files. Helpers chain commands: request() runs
 * prepare, license() feeds that request and a hand-written response into generate, and store()
 * puts such licences into one storage folder. Server tests point license.server.url at a local
 * HttpServer that refuses or answers 404, and clear the property afterwards.
 */
package com._1c.license.activator.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com._1c.license.activator.crypt.Converter;
import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.data.LicenseRequest;
import com._1c.license.activator.hard.CompareProps;
import com._1c.license.activator.hard.ComparedComputerInfo;
import com._1c.license.activator.hard.ComputerInfo;
import com._1c.license.activator.hard.OsFamily;
import com._1c.license.activator.storage.LicenseStorage;
import com._1c.license.server.RefusingLicensingServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseActivatorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Both streams collect text across every run call in a test, so later assertions also see
	 * earlier commands' output unless it is reset.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	/**
	 * A new module for each call keeps runs apart, and the exit code is returned instead of ending
	 * the process.
	 */
	private int run(String... args) {
		return new LicenseActivatorModule().run(args, new PrintStream(out, true), new PrintStream(err, true));
	}

	@Test
	public void startListsCommandsAndReportsMissingRequiredParameter() {
		// No arguments print the description and command list with exit 0. "get" without --name
		// exits 1 and names the missing parameter.
		assertEquals(0, run());
		assertTrue(out.toString().contains("License management utility."));
		assertTrue(out.toString().contains("validate"));
		assertEquals(1, run("get"));
		assertTrue(err.toString().contains("--name"));
	}

	@Test
	public void prepareRejectsEmptyRequiredFieldAndWritesNothing() {
		File request = new File(folder.getRoot(), "req.txt");
		// An empty country must fail before any file is written, which is why the test checks that
		// the request file does not exist.
		assertEquals(1, run("prepare", "--country", "", "--zip-code", "1", "--town", "T", "--street", "S",
				"--serial", "1", "--pin", "2", "--request", request.getPath(), "--force"));
		assertTrue(err.toString().contains("Cannot generate license request file."));
		assertTrue(err.toString().contains("country"));
		assertFalse(request.exists());
	}

	@Test
	public void prepareWritesRequestThatReadsBack() throws Exception {
		File request = new File(folder.getRoot(), "req.txt");
		assertEquals(0, run("prepare", "--country", "RU", "--zip-code", "1", "--town", "T", "--street", "S",
				"--serial", "1", "--pin", "2", "--request", request.getPath(), "--force"));
		assertTrue(out.toString().contains("License request file generated."));
		LicenseRequest read = new Converter().getLicenseRequestFromBase64(Files.readString(request.toPath()));
		assertEquals("RU", read.getCustomer().getCountry());
		InputStream in = System.in;
		// The second prepare omits --pin and the PIN is read from standard input, so "7" is fed
		// there. System.in is restored in finally so other tests read the real input.
		System.setIn(new ByteArrayInputStream("7\n".getBytes()));
		try {
			assertEquals(0, run("prepare", "--country", "RU", "--zip-code", "1", "--town", "T", "--street", "S",
					"--serial", "1", "--request", request.getPath(), "--force"));
		} finally {
			System.setIn(in);
		}
		// The rewritten file now holds the PIN from input, replacing the earlier 2.
		assertEquals("7", new Converter().getLicenseRequestFromBase64(Files.readString(request.toPath())).getPin());
	}

	@Test
	public void converterRoundTripKeepsRequest() {
		ComputerInfo computer = new ComputerInfo("h", "os", "cpu", 1, Arrays.asList("AA"), Arrays.asList("d 1"));
		LicenseRequest request = new LicenseRequest.Builder().customer(new CustomerInfo.Builder().country("RU").build())
				.pin("1").serial("2").time(new Date(5)).computer(computer).build();
		Converter converter = new Converter();
		// The decoded request must equal the original, so encoding with both flags true must keep
		// every field set above.
		assertEquals(request, converter.getLicenseRequestFromBase64(
				converter.getBase64FromLicenseRequest(request, true, true)));
	}

	@Test
	public void comparisonListsAddedAndRemoved() {
		ComputerInfo licensed = new ComputerInfo("h", "os", "cpu", 1, Arrays.asList("AA"), Arrays.asList("d 1"));
		ComputerInfo current = new ComputerInfo("h", "os", "cpu", 1, Arrays.asList("BB"), Arrays.asList("d 1"));
		// Only the first list differs (AA licensed, BB now), so the diff holds exactly one added
		// BB and one removed AA.
		ComparedComputerInfo diff = new CompareProps.Builder().computerInfo(licensed, OsFamily.LINUX).build()
				.getDiff(new CompareProps.Builder().computerInfo(current, OsFamily.LINUX).build());
		assertEquals("BB", diff.getAdded().get(0).getValue());
		assertEquals("AA", diff.getRemoved().get(0).getValue());
		assertEquals(1, diff.getAdded().size());
	}

	@Test
	public void acquireShowsServerRefusalAndErrorStatus() throws Exception {
		File request = request();
		// Port 0 lets the system pick a free port, which is read back through getAddress for the
		// URL.
		HttpServer server = RefusingLicensingServer.start(0);
		System.setProperty("license.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
		try {
			// The fault reason sent by the refusing server must reach err, and the exit code is 1.
			assertEquals(1, run("acquire", "--request", request.getPath()));
			assertTrue(err.toString().contains("Activation refused"));
			server.stop(0);
			// This server answers 404 with an HTML page that holds no fault, so the error falls
			// back to the HTTP status text.
			server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/", exchange -> {
				byte[] page = "<html>Not Found</html>".getBytes();
				exchange.sendResponseHeaders(404, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			});
			server.start();
			System.setProperty("license.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
			assertEquals(1, run("acquire", "--request", request.getPath()));
			assertTrue(err.toString().contains("HTTP 404"));
		} finally {
			// server was reassigned, so this stops whichever one is still running. Clearing the
			// property leaves no address for other tests.
			server.stop(0);
			System.clearProperty("license.server.url");
		}
	}

	@Test
	public void removeReportsLicenseNotFound() {
		// Removing from an empty folder removes nothing, which the command reports as a failure
		// with exit 1.
		assertEquals(1, run("remove", "--name", "none", "--path", folder.getRoot().getPath()));
		assertTrue(err.toString().contains("License \"none\" is not removed from the storage."));
	}

	private File request() throws Exception {
		File request = folder.newFile();
		run("prepare", "--country", "RU", "--zip-code", "1", "--town", "T", "--street", "S",
				"--serial", "1", "--pin", "2", "--request", request.getPath(), "--force");
		return request;
	}

	private File license(String descr) throws Exception {
		File request = request(), response = folder.newFile(), license = folder.newFile();
		// A response is key=value lines, so license(descr) yields a licence whose box has code
		// C-descr and description descr.
		Files.writeString(response.toPath(), "code=C-" + descr + "\ndescr=" + descr + "\nsign=AQID\n");
		assertEquals(0, run("generate", "--request", request.getPath(), "--response", response.getPath(),
				"--license", license.getPath()));
		return license;
	}

	private String store(String... names) throws Exception {
		String store = new File(folder.getRoot(), "store").getPath();
		// Each name gets its own request and generated licence, all put into the same store
		// subfolder.
		for (String name : names) assertEquals(0, run("put", "--license", license(name).getPath(), "--path", store));
		return store;
	}

	@Test
	public void generateWritesLicenseAndRefusesUnsignedResponse() throws Exception {
		LicensePermit permit = new Converter().getLicensePermitFromBase64(Files.readString(license("Product").toPath()));
		assertEquals("Product", permit.getBox().getDescr());
		assertEquals("C-Product", permit.getBox().getCode());
		File response = folder.newFile();
		Files.writeString(response.toPath(), "code=C\ndescr=D\n");
		// The request here is an empty file and the response has no sign line; only exit 1 and the
		// error text are checked.
		assertEquals(1, run("generate", "--request", folder.newFile().getPath(), "--response", response.getPath()));
		assertTrue(err.toString().contains("generate exception"));
	}

	@Test
	public void putStoresLicencesAndRefusesRequest() throws Exception {
		String store = store("A", "B");
		File request = request();
		// Putting a request file instead of a licence fails, and the count of two shows that
		// nothing was added.
		assertEquals(1, run("put", "--license", request.getPath(), "--path", store));
		assertTrue(err.toString().contains("Cannot add license file to the  storage."));
		assertEquals(2, new LicenseStorage(new File(store)).getLicenses().size());
	}

	@Test
	public void listPrintsStoredNames() throws Exception {
		String store = store("A", "B");
		out.reset();
		assertEquals(0, run("list", "--path", store));
		// Lines are sorted before comparing because the storage order follows random file names,
		// not the order of insertion.
		assertEquals(Arrays.asList("A", "B"), Arrays.asList(out.toString().trim().split("\\R")).stream().sorted().toList());
	}

	@Test
	public void infoShowsStoredLicenceAndReportsUnknownName() throws Exception {
		String store = store("A");
		assertEquals(0, run("info", "--name", "A", "--path", store));
		assertTrue(out.toString().contains("Owner details:"));
		assertTrue(out.toString().contains("Product details:"));
		// An unknown name exits 1 with "License not found." instead of printing empty details.
		assertEquals(1, run("info", "--name", "none", "--path", store));
		assertTrue(err.toString().contains("License not found."));
	}

	@Test
	public void getWritesStoredLicenceText() throws Exception {
		String store = new File(folder.getRoot(), "store").getPath();
		File license = license("A"), output = new File(folder.getRoot(), "out.txt");
		run("put", "--license", license.getPath(), "--path", store);
		assertEquals(0, run("get", "--name", "A", "--path", store, "--license", output.getPath()));
		// Both sides are trimmed because the storage keeps the licence text trimmed.
		assertEquals(Files.readString(license.toPath()).trim(), Files.readString(output.toPath()).trim());
	}

	@Test
	public void validateRefusesLicenceNotSignedByKey() throws Exception {
		// Generated licences carry the test's own sign value, so validate ends with exit 2, the
		// signature error, not 1.
		assertEquals(2, run("validate", "--name", "A", "--path", store("A")));
		assertTrue(err.toString().contains("License digital signature error."));
	}

	@Test
	public void activateShowsServerRefusalAndStoresNothing() throws Exception {
		File store = new File(folder.getRoot(), "store");
		HttpServer server = RefusingLicensingServer.start(0);
		System.setProperty("license.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
		try {
			assertEquals(1, run("activate", "--country", "RU", "--zip-code", "1", "--town", "T", "--street", "S",
					"--serial", "1", "--pin", "2", "--force", "--path", store.getPath()));
			assertTrue(err.toString().contains("License activation error."));
			assertTrue(err.toString().contains("Activation refused"));
			// The store folder may not even exist; either way a refused activation must leave it
			// without files.
			assertFalse(store.exists() && store.list().length > 0);
		} finally {
			server.stop(0);
			System.clearProperty("license.server.url");
		}
	}
}
