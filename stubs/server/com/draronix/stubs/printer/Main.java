/*
 * Stand-in of a network printer's SNMP agent. No printer can be had here, so this small
 * replacement answers SNMP v1 and v2c GET requests (community "public") on localhost, UDP port
 * 1161, with the Printer-MIB supply values it holds for four cartridges: the colorant value
 * (prtMarkerColorantValue, 1.3.6.1.2.1.43.12.1.1.4.1.<n>), the maximum capacity
 * (prtMarkerSuppliesMaxCapacity, 1.3.6.1.2.1.43.11.1.1.8.1.<n>) and the level
 * (prtMarkerSuppliesLevel, 1.3.6.1.2.1.43.11.1.1.9.1.<n>), n = 1 to 4. Any other OID is answered
 * as missing (noSuchName in v1). The agent is snmp4j-agent's command processor.
 *
 * Run: java -cp target/classes:<class path> com.draronix.stubs.printer.Main [port]
 * Settings: -Dstub.printer.port (default 1161). SNMPGetPrinter reaches it as "udp:127.0.0.1/1161".
 */
package com.draronix.stubs.printer;

import java.io.IOException;

import org.snmp4j.Snmp;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.DefaultMOMutableTableModel;
import org.snmp4j.agent.mo.DefaultMOTable;
import org.snmp4j.agent.mo.DefaultMOTableRow;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableSubIndex;
import org.snmp4j.agent.mo.snmp.CoexistenceInfo;
import org.snmp4j.agent.mo.snmp.CoexistenceInfoProvider;
import org.snmp4j.agent.mo.snmp.StorageType;
import org.snmp4j.agent.mo.snmp.VacmMIB;
import org.snmp4j.agent.security.MutableVACM;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Starts the stand-in: an SNMP session on 127.0.0.1 whose command processor reads the supply
 * values below, readable by the community "public".
 */
public class Main {

	public static final String COMMUNITY = "public";

	/** The cartridges: colour, maximum capacity and level (percent of capacity left). */
	static final Object[][] SUPPLIES = {
			{ "black", 100, 60 },
			{ "cyan", 100, 40 },
			{ "magenta", 100, 25 },
			{ "yellow", 100, 80 },
	};

	private static Snmp snmp;

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("stub.printer.port", 1161);
		if (args.length > 0) {
			port = Integer.parseInt(args[0]);
		}
		start(port);
		System.out.println("Stand-in printer answering SNMP on udp:127.0.0.1/" + port + " (community " + COMMUNITY + ")");
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				stop();
			}
		});
		// Runs until the JVM is stopped.
		Thread.currentThread().join();
	}

	/** Starts the agent in this JVM on 127.0.0.1 at the port; does nothing if it runs already. */
	public static synchronized void start(int port) throws IOException, DuplicateRegistrationException {
		if (snmp != null) {
			return;
		}
		DefaultMOServer server = new DefaultMOServer();
		// prtMarkerSuppliesTable (columns 8 and 9) and prtMarkerColorantTable (column 4), each row
		// indexed by hrDeviceIndex 1 and the cartridge's number.
		DefaultMOTable<DefaultMOTableRow, MOColumn, DefaultMOMutableTableModel<DefaultMOTableRow>> supplies =
				table("1.3.6.1.2.1.43.11.1.1", new MOColumn(8, SMIConstants.SYNTAX_INTEGER, MOAccessImpl.ACCESS_READ_ONLY),
						new MOColumn(9, SMIConstants.SYNTAX_INTEGER, MOAccessImpl.ACCESS_READ_ONLY));
		DefaultMOTable<DefaultMOTableRow, MOColumn, DefaultMOMutableTableModel<DefaultMOTableRow>> colorants =
				table("1.3.6.1.2.1.43.12.1.1", new MOColumn(4, SMIConstants.SYNTAX_OCTET_STRING, MOAccessImpl.ACCESS_READ_ONLY));
		for (int i = 0; i < SUPPLIES.length; i++) {
			OID index = new OID(new int[] { 1, i + 1 });
			supplies.addRow(new DefaultMOTableRow(index, new Variable[] {
					new Integer32((Integer) SUPPLIES[i][1]), new Integer32((Integer) SUPPLIES[i][2]) }));
			colorants.addRow(new DefaultMOTableRow(index, new Variable[] { new OctetString((String) SUPPLIES[i][0]) }));
		}
		server.register(supplies, null);
		server.register(colorants, null);
		CommandProcessor processor = new CommandProcessor(new OctetString(MPv3.createLocalEngineID()));
		processor.addMOServer(server);
		processor.setVacm(readOnlyAccess(server));
		processor.setCoexistenceProvider(new CommunityContexts(processor.getContextEngineID()));

		Snmp session = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + port)));
		session.addCommandResponder(processor);
		session.listen();
		snmp = session;
	}

	/** Stops the agent started by start. */
	public static synchronized void stop() {
		if (snmp == null) {
			return;
		}
		try {
			snmp.close();
		} catch (IOException e) {
			// closing anyway
		}
		snmp = null;
	}

	private static DefaultMOTable<DefaultMOTableRow, MOColumn, DefaultMOMutableTableModel<DefaultMOTableRow>> table(
			String entry, MOColumn... columns) {
		MOTableIndex index = new MOTableIndex(new MOTableSubIndex[] {
				new MOTableSubIndex(SMIConstants.SYNTAX_INTEGER), new MOTableSubIndex(SMIConstants.SYNTAX_INTEGER) });
		return new DefaultMOTable<DefaultMOTableRow, MOColumn, DefaultMOMutableTableModel<DefaultMOTableRow>>(
				new OID(entry), index, columns, new DefaultMOMutableTableModel<DefaultMOTableRow>());
	}

	/** Lets the community "public" read the whole tree under 1.3 with v1 and v2c. */
	private static VacmMIB readOnlyAccess(MOServer server) {
		VacmMIB vacm = new VacmMIB(new MOServer[] { server });
		OctetString group = new OctetString("readers");
		OctetString view = new OctetString("all");
		vacm.addGroup(SecurityModel.SECURITY_MODEL_SNMPv1, new OctetString(COMMUNITY), group, StorageType.nonVolatile);
		vacm.addGroup(SecurityModel.SECURITY_MODEL_SNMPv2c, new OctetString(COMMUNITY), group, StorageType.nonVolatile);
		vacm.addAccess(group, new OctetString(), SecurityModel.SECURITY_MODEL_ANY, SecurityLevel.NOAUTH_NOPRIV,
				MutableVACM.VACM_MATCH_EXACT, view, new OctetString(), new OctetString(), StorageType.nonVolatile);
		vacm.addViewTreeFamily(view, new OID("1.3"), new OctetString(), VacmMIB.vacmViewIncluded, StorageType.nonVolatile);
		return vacm;
	}

	/**
	 * Maps each community to the default context under its own name as security name, in place of
	 * the SNMP-COMMUNITY-MIB tables a full agent keeps.
	 */
	private static class CommunityContexts implements CoexistenceInfoProvider {

		private final OctetString contextEngineID;

		CommunityContexts(OctetString contextEngineID) {
			this.contextEngineID = contextEngineID;
		}

		public CoexistenceInfo[] getCoexistenceInfo(OctetString community) {
			return new CoexistenceInfo[] { new CoexistenceInfo(community, contextEngineID, new OctetString()) };
		}

		public OctetString getCommunity(OctetString securityName, OctetString contextEngineID, OctetString contextName) {
			return securityName;
		}

		public boolean passesFilter(Address address, CoexistenceInfo coexistenceInfo) {
			return true;
		}
	}
}
