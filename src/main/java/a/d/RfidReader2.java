/*
 * Adapts an RFID driver to the application's reader interface by translating application enums to
 * driver values through paired forward and reverse maps, and by registering a read/write handler
 * for each parameter key in initParams. connect builds a URI from the port name, then creates and
 * opens the driver. It also attaches a handler that turns driver inventory payloads into TagInfo
 * arrays posted on this object's own message bus, and in passive mode sets per-model antenna maps.
 * Driver ReaderExceptions caught here go through handleReaderException, which rethrows them as
 * application exceptions. startRead records lastReadMillis, which frame timestamps are later
 * offset from.
 */
package a.d;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.thingmagic.ReaderCodeException;
import com.thingmagic.ReaderException;

import app.comm.serial.OperationMode;
import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;
import a.rfid.RfidDriver;
import a.rfid.ReaderAddressFilter;
import a.rfid.ReaderBankFilter;
import a.rfid.ReaderByteFilter;
import a.rfid.ReaderBytes;
import a.rfid.ReaderDataFilter;
import a.rfid.ReaderFilter;
import a.rfid.ReaderIntValue;
import a.rfid.ReaderMaskFilter;
import a.rfid.ReaderProtocol;
import a.rfid.ReaderQ;
import a.rfid.ReaderQDynamic;
import a.rfid.ReaderQFixed;
import a.rfid.ReaderReadPlan;
import a.rfid.ReaderSearchFilter;
import a.rfid.ReaderSelectFilter;
import a.rfid.ReaderSession;
import a.rfid.ReaderSingleFilter;
import a.rfid.ReaderTag;
import a.rfid.ReaderTagEncoding;
import a.rfid.ReaderTagFilter;
import a.rfid.ReaderTagIdFilter;
import a.rfid.ReaderTari;
import a.rfid.ReaderTarget;
import a.rfid.ReaderValueFilter;
import a.rfid.ReaderWriteMode;
import app.reader.*;

import rfid.reader.RfidReader2.FrameParser;
import rfid.reader.RfidReader2.InventoryResponse;
import rfid.reader.RfidReader2.TagEntry;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reader backed by the RFID driver; maps the application's settings and
 * values to the driver's parameters and back.
 */
public class RfidReader2 extends ReaderBase {

	/**
	 * Stays null until connect creates the driver; close checks for null, but the tag operations
	 * and parameter handlers dereference it directly, so they need a successful connect first.
	 */
	public RfidDriver device = null;
	/**
	 * This object's own bus, separate from the driver's bus fetched in connect; the inventory
	 * handler posts converted tags and error texts here, and getMessageBus hands it out.
	 */
	public MessageBus messageBus = new MessageBus();
	/**
	 * Maps the application type to itself, as memoryBankMap does; a value missing from a forward
	 * map looks up as null, and that null is what gets passed on to the driver.
	 */
	public Map<DataRate, DataRate> drMap;
	public Map<FilterBankType, FilterBankType> memoryBankMap;
	/**
	 * Each forward map turns an application setting into the driver's value before a setParam
	 * call; the matching reverse map below turns the driver's reply back.
	 */
	public Map<Session, ReaderSession> sessionMap;
	public Map<TagEncoding, ReaderTagEncoding> tagEncodingMap;
	public Map<Target, ReaderTarget> targetMap;
	public Map<WriteMode, ReaderWriteMode> writeModeMap;
	public Map<Region2, RfidDriver.RegionCode> regionMap;
	public Map<Protocol, ReaderProtocol> protocolMap;
	public Map<Tari, ReaderTari> tariMap;
	/**
	 * Reverse maps must stay the exact inverse of the forward maps; a value added to only one side
	 * converts in one direction and reads back as null.
	 */
	public Map<DataRate, DataRate> reverseDrMap;
	public Map<FilterBankType, FilterBankType> reverseMemoryBankMap;
	public Map<ReaderSession, Session> reverseSessionMap;
	public Map<ReaderTagEncoding, TagEncoding> reverseTagEncodingMap;
	public Map<ReaderTarget, Target> reverseTargetMap;
	public Map<ReaderWriteMode, WriteMode> reverseWriteModeMap;
	public Map<RfidDriver.RegionCode, Region2> reverseRegionMap;
	public Map<ReaderProtocol, Protocol> reverseProtocolMap;
	public Map<ReaderTari, Tari> reverseTariMap;
	
	/**
	 * Fills every forward and reverse map before initParams runs; the handlers registered there
	 * use the maps and the device field when they are invoked, not at registration time.
	 */
	public RfidReader2() {
		drMap = new HashMap<DataRate, DataRate>();
		drMap.put(DataRate.DR64_3, DataRate.DR64_3);
		drMap.put(DataRate.DR8, DataRate.DR8);
		
		memoryBankMap = new HashMap<FilterBankType, FilterBankType>();
		memoryBankMap.put(FilterBankType.EPC, FilterBankType.EPC);
		memoryBankMap.put(FilterBankType.RESERVED, FilterBankType.RESERVED);
		memoryBankMap.put(FilterBankType.TID, FilterBankType.TID);
		memoryBankMap.put(FilterBankType.USER, FilterBankType.USER);
		
		sessionMap = new HashMap<Session, ReaderSession>();
		sessionMap.put(Session.Session0, ReaderSession.S0);
		sessionMap.put(Session.Session1, ReaderSession.S1);
		sessionMap.put(Session.Session2, ReaderSession.S2);
		sessionMap.put(Session.Session3, ReaderSession.S3);
		
		tagEncodingMap = new HashMap<TagEncoding, ReaderTagEncoding>();
		tagEncodingMap.put(TagEncoding.FM0, ReaderTagEncoding.FM0);
		tagEncodingMap.put(TagEncoding.M2, ReaderTagEncoding.M2);
		tagEncodingMap.put(TagEncoding.M4, ReaderTagEncoding.M4);
		tagEncodingMap.put(TagEncoding.M8, ReaderTagEncoding.M8);
		
		targetMap = new HashMap<Target, ReaderTarget>();
		targetMap.put(Target.A, ReaderTarget.A);
		targetMap.put(Target.AB, ReaderTarget.AB);
		targetMap.put(Target.B, ReaderTarget.B);
		targetMap.put(Target.BA, ReaderTarget.BA);
		
		writeModeMap = new HashMap<WriteMode, ReaderWriteMode>();
		writeModeMap.put(WriteMode.BLOCK_ONLY, ReaderWriteMode.BLOCK_ONLY);
		writeModeMap.put(WriteMode.WORD_ONLY, ReaderWriteMode.WORD_ONLY);
		
		regionMap = new HashMap<Region2, RfidDriver.RegionCode>();
		// Nine application regions are listed here, and reverseRegionMap lists the same nine
		// driver codes, so a region read back from the device maps to the value that was written.
		regionMap.put(Region2.China, RfidDriver.RegionCode.PRC);
		regionMap.put(Region2.Europe1, RfidDriver.RegionCode.EU);
		regionMap.put(Region2.Europe2, RfidDriver.RegionCode.EU2);
		regionMap.put(Region2.Europe3, RfidDriver.RegionCode.EU3);
		regionMap.put(Region2.Korea, RfidDriver.RegionCode.KR);
		regionMap.put(Region2.NA, RfidDriver.RegionCode.NA);
		
        regionMap.put(Region2.IN, RfidDriver.RegionCode.IN);
        regionMap.put(Region2.China2, RfidDriver.RegionCode.PRC2);
        regionMap.put(Region2.OPEN, RfidDriver.RegionCode.OPEN);
		protocolMap = new HashMap<Protocol, ReaderProtocol>();
		protocolMap.put(Protocol.Gen2, ReaderProtocol.GEN2);
		protocolMap.put(Protocol.ISO18000_6B, ReaderProtocol.ISO180006B);
		
		tariMap = new HashMap<Tari, ReaderTari>();
		tariMap.put(Tari.TARI_12_5US, ReaderTari.TARI_12_5US);
		tariMap.put(Tari.TARI_25US, ReaderTari.TARI_25US);
		tariMap.put(Tari.TARI_6_25US, ReaderTari.TARI_6_25US);
		
		reverseDrMap = new HashMap<DataRate, DataRate>();
		reverseMemoryBankMap = new HashMap<FilterBankType, FilterBankType>();
		reverseSessionMap = new HashMap<ReaderSession, Session>();
		reverseTagEncodingMap = new HashMap<ReaderTagEncoding, TagEncoding>();
		reverseTargetMap = new HashMap<ReaderTarget, Target>();
		reverseWriteModeMap = new HashMap<ReaderWriteMode, WriteMode>();
		reverseRegionMap = new HashMap<RfidDriver.RegionCode, Region2>();
		reverseProtocolMap = new HashMap<ReaderProtocol, Protocol>();
		reverseTariMap = new HashMap<ReaderTari, Tari>();
		
		// Filled with the exact inverse of each forward table above. For example, ReaderSession.S2
		// reads back as Session.Session2, the value that sessionMap sends for it.
		reverseDrMap.put(DataRate.DR64_3, DataRate.DR64_3);
		reverseDrMap.put(DataRate.DR8, DataRate.DR8);
		reverseMemoryBankMap.put(FilterBankType.EPC, FilterBankType.EPC);
		reverseMemoryBankMap.put(FilterBankType.RESERVED, FilterBankType.RESERVED);
		reverseMemoryBankMap.put(FilterBankType.TID, FilterBankType.TID);
		reverseMemoryBankMap.put(FilterBankType.USER, FilterBankType.USER);
		reverseSessionMap.put(ReaderSession.S0, Session.Session0);
		reverseSessionMap.put(ReaderSession.S1, Session.Session1);
		reverseSessionMap.put(ReaderSession.S2, Session.Session2);
		reverseSessionMap.put(ReaderSession.S3, Session.Session3);
		reverseTagEncodingMap.put(ReaderTagEncoding.FM0, TagEncoding.FM0);
		reverseTagEncodingMap.put(ReaderTagEncoding.M2, TagEncoding.M2);
		reverseTagEncodingMap.put(ReaderTagEncoding.M4, TagEncoding.M4);
		reverseTagEncodingMap.put(ReaderTagEncoding.M8, TagEncoding.M8);
		reverseTargetMap.put(ReaderTarget.A, Target.A);
		reverseTargetMap.put(ReaderTarget.AB, Target.AB);
		reverseTargetMap.put(ReaderTarget.B, Target.B);
		reverseTargetMap.put(ReaderTarget.BA, Target.BA);
		reverseWriteModeMap.put(ReaderWriteMode.BLOCK_ONLY, WriteMode.BLOCK_ONLY);
		reverseWriteModeMap.put(ReaderWriteMode.WORD_ONLY, WriteMode.WORD_ONLY);
		reverseRegionMap.put(RfidDriver.RegionCode.EU, Region2.Europe1);
		reverseRegionMap.put(RfidDriver.RegionCode.EU2, Region2.Europe2);
		reverseRegionMap.put(RfidDriver.RegionCode.EU3, Region2.Europe3);
		reverseRegionMap.put(RfidDriver.RegionCode.KR, Region2.Korea);
		reverseRegionMap.put(RfidDriver.RegionCode.NA, Region2.NA);
		reverseRegionMap.put(RfidDriver.RegionCode.PRC, Region2.China);
		reverseRegionMap.put(RfidDriver.RegionCode.IN, Region2.IN);
		reverseRegionMap.put(RfidDriver.RegionCode.OPEN, Region2.OPEN);
		reverseRegionMap.put(RfidDriver.RegionCode.PRC2, Region2.China2);
		reverseProtocolMap.put(ReaderProtocol.GEN2, Protocol.Gen2);
		reverseProtocolMap.put(ReaderProtocol.ISO180006B, Protocol.ISO18000_6B);
		reverseTariMap.put(ReaderTari.TARI_12_5US, Tari.TARI_12_5US);
		reverseTariMap.put(ReaderTari.TARI_25US, Tari.TARI_25US);
		reverseTariMap.put(ReaderTari.TARI_6_25US, Tari.TARI_6_25US);
		
		initParams();
	}
	
	@Override
	public void connect(final ReaderModel model, final SerialPort p) throws ReaderAppException {
		try {
			String str = p.getPortName();
			if(str.toLowerCase().indexOf("com") >= 0) {
				p.setParam("URI", "eapi:///" +  str);
				device = RfidDriver.create(p, model);
				// The baud rate goes to the device before open(): 9600 for the M5E_NA7_ONEANTS
				// model and 115200 for every other model on this branch. Names without "com" get
				// no baud setting.
				int baud = 0;
				if (model == ReaderModel.M5E_NA7_ONEANTS) {
				    baud = 9600;
				} else {
					baud = 115200;
				}
				device.setParam("/reader/baudRate", baud);
			}
			else {
			    if (model == ReaderModel.M45_FOURANTS) {
			        p.setParam("URI", "tmr://" + str + "/");
			    } else {
			        p.setParam("URI", "eapi:///" +  str);
			    }

				device = RfidDriver.create(p, model);
			}
			
			// Results arrive on the driver's bus but are re-posted on this.messageBus, so
			// consumers subscribe to getMessageBus() and never to the driver's bus.
			MessageBus mb = device.getMessageBus();
			MessageHandler reader2Handler = new MessageHandler() {
				
				@Override
				public void handle(ResponseMessage msg) {
					// Payload kinds are matched by exact class equality, so a subclass of any of
					// these types would match no branch and be ignored.
					if(msg.payload.getClass() == InventoryResponse.class) {
						InventoryResponse scanResult = ((InventoryResponse)msg.payload);
						
						// An InventoryResponse with no tags posts nothing, whereas the FrameParser
						// branch below still posts an empty array.
						if(scanResult.tags.length > 0) {
							TagInfo[] tags = new TagInfo[scanResult.tags.length];
							for(int i = 0; i< scanResult.tags.length; i++) {
								TagEntry entry;
								if(i > scanResult.tags.length)
									entry = null;
								else
								    entry = scanResult.tags[i];
								try {
								    // Kind 0 builds each TagInfo from its own entry; any other
								    // kind builds every TagInfo from the response-wide epc and
								    // userData on antenna 1, so all tags in that batch carry the
								    // same data.
								    if (scanResult.kind == 0) {
                                        // RSSI comes from the static reverseToInt helper applied
                                        // to entry.outer and the RSSI bytes, or 0 when those bytes
                                        // are absent. The read count is 1, phase and time are 0,
                                        // and missing user bytes become an empty array.
                                        tags[i] = new TagInfo(
                                                entry.epc,
                                                entry.extras.antennaPort,
                                                1,
                                                (entry.extras.rssiBytes != null)
                                                        ? rfid.reader.RfidReader2
                                                                .reverseToInt(entry.outer, entry.extras.rssiBytes)
                                                        : 0,
                                                0,
                                                (long) 0,
                                                (entry.extras.userBytes != null) ? entry.extras.userBytes
                                                        : new byte[0]
                                        );
								    } else {
	                                    tags[i] = new TagInfo(
	                                            scanResult.epc,
	                                            1,
	                                            1,
	                                            0,
	                                            0,
	                                            (long) 0,
	                                            scanResult.userData
	                                    );
								    }
							    } catch (ReaderAppException ex) {
        							// A failure on any entry posts only the error text and
        							// returns, so tags already converted in this batch are
        							// dropped. ReaderAppException contributes its detail; any
        							// other exception contributes its message.
        							ResponseMessage rm = new ResponseMessage(ex.getDetail());
	                                messageBus.post(rm);
	                                return;
    							} catch (Exception ex) {
	                                ResponseMessage rm = new ResponseMessage(ex.getMessage());
	                                messageBus.post(rm);
	                                return;
							    }
							}
							// The whole converted batch is posted as one message once every entry
							// has converted.
							ResponseMessage rm = new ResponseMessage(tags);
							messageBus.post(rm);
						}
					}
					else if(msg.payload.getClass() == FrameParser.class) {
					    FrameParser scanResult = ((FrameParser)msg.payload);
	                    
	                    // The array has length 0 when the frame has no tags or a null tag array,
	                    // so the loop is skipped and an empty TagInfo array is still posted.
	                    TagInfo[] tags = new TagInfo[(scanResult.tags != null && scanResult.tags.length != 0)
	                            ? scanResult.tags.length : 0];
	                    int n = tags.length;
    					for(int i = 0; i < n; i++) {
    						TagEntry entry;
    						if(scanResult.tags == null || i > scanResult.tags.length)
    							entry = null;
    						else
    						    entry = scanResult.tags[i];
    
    						// Unlike the InventoryResponse path, this constructor also receives
    						// the entry's pc and crc values, and the timestamp is an absolute time
    						// built from lastReadMillis.
    						try {
    							// The tag time is a device offset added to lastReadMillis. For
    							// example, an offset of 250 after a start recorded at 1,000,000 ms
    							// gives 1,000,250. Missing RSSI or time bytes count as 0, and
    							// missing user bytes become an empty array.
    							tags[i] = new TagInfo(
    									entry.epc,
    									entry.extras.antennaPort,
    									1,
    									(entry.extras.rssiBytes != null)
    											? rfid.reader.RfidReader2
    													.reverseToInt(entry.outer, entry.extras.rssiBytes)
    											: 0,
    									0,
    									((entry.extras.timeBytes != null)
    											? rfid.reader.RfidReader2.reverseToInt(entry.outer, entry.extras.timeBytes)
    											: 0) + lastReadMillis,
    									(entry.extras.userBytes != null) ? entry.extras.userBytes
    											: new byte[0],
    									entry.pc,
	                                    entry.crc
    							);
    						} catch (ReaderAppException ex) {
                                // Error handling matches the InventoryResponse branch: the text is
                                // posted and the rest of the frame is discarded.
                                ResponseMessage rm = new ResponseMessage(ex.getDetail());
                                messageBus.post(rm);
                                return;
                            } catch (Exception ex) {
	                            ResponseMessage rm = new ResponseMessage(ex.getMessage());
	                            messageBus.post(rm);
	                            return;
                            }
    					}
                        ResponseMessage rm = new ResponseMessage(tags);
                        messageBus.post(rm);
                    }
                    else if(msg.payload.getClass() == String.class) {
                        // String and Float payloads are not wrapped in a ResponseMessage; the raw
                        // object goes to every tag listener registered on this object's bus.
                        for(TagListener listener : messageBus.tagListeners) {
                            listener.onMessage(msg.payload);
                        }
                    }
                    else if(msg.payload.getClass() == Float.class) {
                        for(TagListener listener : messageBus.tagListeners) {
                            listener.onMessage(msg.payload);
                        }
                    }
				} 	
			};
			
			// The handler is attached before open(), so it is in place from the moment the device
			// opens.
			mb.handlers.add(reader2Handler);
			device.open();
			
			// in passive mode the antenna ports are mapped according to the reader model
			if(((Integer)p.getParam("comm/mode")).intValue() == OperationMode.Passivity.code) {
    			// Each row holds three ints for one port. Ports 3 and 4 reuse the second and third
    			// values of ports 1 and 2, and GPO 2 is named as the port-switch output.
    			if (model == ReaderModel.M5E_A7_FOURANTS ||	model == ReaderModel.M5E_NA7_FOURANTS) {
    			    int[][] t = {
    			            {1, 1, 1},
    			            {2, 2, 2},
    			            {3, 1, 1},
    			            {4, 2, 2}
    			    };
                    try {
                        device.setParam("/reader/antenna/txRxMap", t);
                        device.setParam("/reader/antenna/portSwitchGpos", new int[] {2});
                    } catch (ReaderException ex) {
                    	// The device is closed before the exception is rethrown, so a failed
                    	// antenna setup does not leave it open; the outer catch then translates
                    	// the exception.
                    	device.close();
                        throw ex;
                    }
    			} else if (model == ReaderModel.M5E_NA7_THREEANTS) {
    			    // Three-antenna table: port 1 carries 2,2, while ports 2 and 3 both carry 1,1;
    			    // GPO 1 is named as the switch output.
    			    int[][] t = {
                            {1, 2, 2},
                            {2, 1, 1},
                            {3, 1, 1}
                    };
                    try {
                        device.setParam("/reader/antenna/txRxMap", t);
                        device.setParam("/reader/antenna/portSwitchGpos", new int[] {1});
                    } catch (ReaderException ex) {
                    	device.close();
                        throw ex;
                    }
    			} else if (model == ReaderModel.M5E_NA7_TWOANTS) {
                    // Two-antenna table: both rows carry 1,1 and no switch GPO is set. Other
                    // models, and any mode other than passive, get no antenna mapping here.
                    int[][] t = {
                            {1, 1, 1},
                            {2, 1, 1}
                    };
                    try {
                        device.setParam("/reader/antenna/txRxMap", t);
                    } catch (ReaderException ex) {
                    	device.close();
                        throw ex;
                    }
                }
			}
		}
		catch (ReaderException e) {
			// Turns the driver exception into an application exception, so callers of connect see
			// only ReaderAppException types.
			handleReaderException(e);
		}
	}
	
	@Override
	public void close() {
		// The null check covers a close before connect, or after a connect that failed before
		// RfidDriver.create returned.
		if(device != null)
			device.close();
	}
	
	@Override
	public MessageBus getMessageBus() {
		return messageBus;
	}
	
	@Override
	public void addListener(final ReaderListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Converts a tag-selection spec into a driver filter. A FilterSpec becomes a search filter
	 * whose bank passes through the identity memoryBankMap, and a TagIdFilter becomes a tag-id
	 * filter. Any other TagData yields null, which the tag operations pass on to the driver as no
	 * filter.
	 */
	public final ReaderFilter toReaderFilter(final TagData src) {
		if(src instanceof FilterSpec) {
			FilterSpec filter = (FilterSpec)src;
		    return new ReaderSearchFilter(
		    		filter.invert, memoryBankMap.get(filter.bank), filter.offset, filter.length, filter.data);
		}
		else if(src instanceof TagIdFilter) {
			TagIdFilter filter = (TagIdFilter)src;
			return new ReaderTagIdFilter(filter.tagId);
		}
		
		return null;
	}

	/**
	 * Returns one of two driver types; toTagFilter casts the result to ReaderAddressFilter, which
	 * matches only when the source is not a DataSelectFilter.
	 */
	public final ReaderSelectFilter toSelectFilter(final SelectFilter src) {
		// A DataSelectFilter selects by data; any other SelectFilter by address and length.
		if(!(src instanceof DataSelectFilter)) {
		    SelectFilter filter = src;
		    return new ReaderAddressFilter(filter.address, filter.length);
		} else {
		    DataSelectFilter filter = (DataSelectFilter)src;
		    return new ReaderDataFilter(filter.data);
		}
    }   
	
	/**
	 * Tests the exception's class name for substrings in a fixed order, and the first match
	 * throws. If none matches, the method returns normally, and each caller then falls through to
	 * its own fallback value, such as an empty array or defVal.
	 */
	public final void handleReaderException(final com.thingmagic.ReaderException e) throws ReaderAppException {
        if (e.getClass().getName().contains("ReaderCodeException")) {
            // Driver codes not listed in the switch keep UNDEFINE_EORROR. For example, 0x0402
            // falls in the operation-failed group and becomes OPFAILED_EORROR.
            int ThingmagicErrorCode = ((ReaderCodeException)e).getCode();
			ReaderAppException.ErrorCode miniError = ReaderAppException.ErrorCode.UNDEFINE_EORROR;
			switch(ThingmagicErrorCode)
			{
				// communication data errors
				case 0x0100 :
				case 0x0101 :
				case 0x0102 :
				case 0x0103 :
				case 0x0104 :
				case 0x0105 :
				case 0x0106 :
				case 0x0109 :
				case 0x010a :
				case 0x0200 :
				case 0x0201 :
				case 0x0300 :
				case 0x0301 :
				{
					miniError = ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR ;
				} break;
				//Operation Failed
				case 0x0400 :
				case 0x0401 :
				case 0x0402 :
				case 0x0403 :
				case 0x0404 :
				case 0x0405 :
				case 0x0406 :
				case 0x0407 :
				case 0x0408 :
				case 0x0409 :
				case 0x040a :
				case 0x040b :
				case 0x040c :
				case 0x040e :
				case 0x040f :
				case 0x0420 :
				case 0x0423 :
				case 0x0424 :
				case 0x042b :
				case 0x042f :
				case 0x0430 :
				{
					miniError = ReaderAppException.ErrorCode.OPFAILED_EORROR ;
				} break;
				// hardware alert
				case 0x0302 :
				case 0x0303 :
				case 0x0304 :
				case 0x0305 :
				case 0x0306 :
				case 0x0500 :
				case	0x0501:
				case	0x0502 :
				case	0x0503 :
				case	0x0504:
				case	0x0505 :
				{
					miniError = ReaderAppException.ErrorCode.HARDWAREALERT_EORROR ;
				} break;
				
				case	0x7f00:
				case	0x7f01:
				{
					miniError = ReaderAppException.ErrorCode.SERIOUS_EORROR ;
				}
				break;	
				
				case	0x0600 :
				case	0x0601 :
				case	0x0602:
				case	0x0603:	
					
				miniError = ReaderAppException.ErrorCode.TAG_EORROR ;
				break;
				
			}
			String str = e.getMessage();
            // The thrown exception keeps both the original numeric driver code and the driver's
            // message alongside the mapped category.
            throw new CodeReaderException(miniError, ThingmagicErrorCode, str);
        }
        if (e.getClass().getName().contains("ReaderCommException")) {
        	String str = e.getMessage();
            // Communication failures become ResetRequiredException with PORT_OP_EORROR and keep
            // the driver's message.
            throw new ResetRequiredException(ReaderAppException.ErrorCode.PORT_OP_EORROR, str);
        }
        if (e.getClass().getName().contains("ReaderParseException")) {
            // Parse failures also require a reset, but the driver's message is replaced by the
            // fixed text "need_reset".
            throw new ResetRequiredException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR,"need_reset");
        }
        if (e.getClass().getName().contains("ReaderFatalException")) {
        	String str = e.getMessage();
            throw new FatalReaderException(ReaderAppException.ErrorCode.SERIOUS_EORROR, str);
        }
        // None of the class names tested above contains this substring, so this check catches the
        // plain ReaderException name and any other class name that includes it.
        if (e.getClass().getName().contains("ReaderException")) {
            String str = e.getMessage();
            throw new ReaderAppException(ReaderAppException.ErrorCode.UNDEFINE_EORROR, str);
        }
	}
	
	/**
	 * The EPC and user data are cloned, so the TagInfo shares no array with the driver's tag;
	 * tag.userData must be non-null. The time is timestampOffset plus timestamp, so an offset of
	 * 1,000,000 and a timestamp of 35 give 1,000,035.
	 */
	public final TagInfo convertTag(final ReaderTag tag) throws ReaderAppException {
		return new TagInfo(

				tag.epcData.epc.clone(), 
				tag.antennaPort,
				tag.readCount,
				tag.rssi,
				tag.phase, 
				tag.timestampOffset + tag.timestamp,
				tag.userData.clone());
	}
	
	@Override
	public TagInfo[] readTags(long timeout) throws ReaderAppException {
		TagInfo[] tags = null;
		try {
			ReaderTag[] readerTags = device.readTags(timeout);
			tags = new TagInfo[readerTags.length];
			for(int i = 0; i < tags.length; i++) {
				tags[i] = convertTag(readerTags[i]);
			}
		}		
		catch (ReaderException e) {
			try {
				handleReaderException(e);
			}
            catch (ReaderAppException ex) {
                // When the translated exception reports code 0x0505 or 0x0101, the device is reset
                // before the exception is rethrown. If translating a failed reset throws, that
                // exception replaces the original one.
                if(ex.getCode() == 0x0505 || ex.getCode() ==0x0101)	// reset the reader
                {
					try {
						device.resetReader();
					}
					catch (ReaderException e1) {
						handleReaderException(e1);
					}
                }
                throw ex;
            }
		}
		return tags;
	}

	@Override
	public void startRead(int n) throws ReaderAppException {
		int retry=0;
		try {
			while(true)
			{
				Object value;
				try{
					value = getValue("/reader/read/plan");
				}catch(ReaderAppException ex)
				{
					// getValue is tried at most three times: the third failure takes retry to 3,
					// which exceeds 2, and that exception is rethrown.
					if(++retry>2)
						throw ex;
					continue;
				}
				setValue("/reader/read/plan", (InventoryParams)value);
				device.startRead(n);
				// The stamp is taken after device.startRead returns; frame tag times from the
				// FrameParser path are offsets added to this value.
				lastReadMillis = System.currentTimeMillis();
				return;
			}
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}
	}
	
	/**
	 * Zero until the first startRead, so frame timestamps before then are the raw device offsets.
	 */
	public long lastReadMillis;
	
	@Override
	public void stop() throws ReaderAppException {
		try {
			// Stops the read started by startRead; a driver failure is translated like every other
			// operation.
			device.stop();
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}
	}

	@Override
	public void setAntenna(TagData src, int i) throws ReaderAppException {
		// A null src means no filter; a TagData that toReaderFilter does not recognise also ends
		// up as a null filter. The port number is wrapped in a ReaderIntValue.
		ReaderFilter filter = (src != null) ? toReaderFilter(src) : null;
		try {
			device.setAntenna(filter, new ReaderIntValue(i));
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}	
	}
	

	@Override
	public void setSelectFilter(TagData src, SelectFilter filter) throws ReaderAppException {
		// The target filter may be null, but the select filter is always converted, so filter must
		// be supplied.
		ReaderFilter target = src != null ? toReaderFilter(src) : null;
		ReaderSelectFilter select = toSelectFilter(filter);
		try {
			device.setSelectFilter(target, select);
		} catch (ReaderException ex) {
			handleReaderException(ex);
		}
	}
	
	@Override
	public void writeTagMemory(TagData src, FilterBankType fbt, int i, short[] ss) throws ReaderAppException {
        ReaderFilter filter = (src != null) ? toReaderFilter(src) : null;
        // The bank's ordinal is what reaches the driver, so the declaration order of
        // FilterBankType fixes the bank numbers. fbt must be one of the four mapped types,
        // because the bank is dereferenced.
        FilterBankType bank = memoryBankMap.get(fbt);
		try {
			device.writeMemory(
                    filter,
                    bank.ordinal(),
                    i,
                    ss
            );
		}
		catch (ReaderException e) {
			handleReaderException(e);

		}
	}
	
	@Override
    public void updateFirmware(final String s, final RfidFirmwareUpdateListener l) throws ReaderAppException {
        try {
            device.updateFirmware(s, l);
        } catch (IOException e) {
            throw new ReaderAppException(e.getMessage());
        } catch (ReaderException e) {
            handleReaderException(e);
        }
    }
	
	@Override
	public void lockTag(TagData src, LockOp op) throws ReaderAppException {
		ReaderFilter filter = (src != null) ? toReaderFilter(src) : null;
		try {
			// The lock mask and action are passed to the driver exactly as LockOp holds them, with
			// no conversion.
			device.lockTag(filter, op.mask, op.action);
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}
	}

	@Override
	public void killTag(TagData src, int password) throws ReaderAppException {
		ReaderFilter filter = (src != null) ? toReaderFilter(src) : null;
		try {
			// The password goes to the driver as a plain int together with the optional target
			// filter.
			device.killTag(filter, password);
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}
	}

	@Override
	public short[] readTagMemory(TagData src, FilterBankType fbt, int i, int j) throws ReaderAppException {
		ReaderFilter filter = (src != null) ? toReaderFilter(src) : null;
        // As with writes, fbt must be one of the four mapped banks, because the bank's ordinal is
        // read before the call.
        FilterBankType bank = memoryBankMap.get(fbt);
		try {
			return device.readMemory(
                    filter,
                    bank.ordinal(),
                    i,
                    j
            );
		}
		catch (ReaderException e) {
			handleReaderException(e);
		}
		// Reached only when handleReaderException returns without throwing; the caller then gets
		// an empty word array rather than null.
		return new short[] {};
	}
	
	/**
	 * Registers one handler per parameter key. Every write handler returns the value it was given,
	 * and most read handlers return their default when a driver error is translated without
	 * throwing. Enum-typed keys convert through the forward map on write and the reverse map on
	 * read.
	 */
	public final void initParams() {
		port = null;
		
		ReadWriteParam temp;
		
		// Boolean is passed straight through; read falls back to the supplied default, and the key
		// is registered with false as that default.
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/antenna/checkPort", (Boolean)val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					Boolean b = (Boolean)device.getParam("/reader/antenna/checkPort");
					return b;
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return defVal;
			}
		};
		ReadOnlyParam temp0;
		
		register("/reader/antenna/checkPort", Boolean.class, false, true, temp);
		
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					// Read-only handlers have no write side; this one and portList return null
					// instead of defVal when the driver call fails.
					return (int[])device.getParam("/reader/antenna/connectedPortList");
				} catch (ReaderException e) {
					handleReaderException(e);
				}
				return null;
			}
			
		};
		
		register("/reader/antenna/connectedPortList", int[].class, null, false, temp0);
		
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (int[])device.getParam("/reader/antenna/portList");
				} catch (ReaderException e) {
					handleReaderException(e);
				}
				return null;
			}
		};
		
		register("/reader/antenna/portList", int[].class, null, false, temp0);
		
		// Only Password.value crosses to the driver, wrapped in a ReaderIntValue, and read unwraps
		// it into a new Password.
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					ReaderIntValue v = null;
					Password pwdV = (Password)val;
					v = new ReaderIntValue(pwdV.value);
					device.setParam("/reader/gen2/accessPassword", v);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					ReaderIntValue v = (ReaderIntValue)device.getParam("/reader/gen2/accessPassword");
					// A device that returns no password yields null rather than a Password.
					return v != null ? new Password(v.value) : null;
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return null;
			}
		};
		
		register("/reader/gen2/accessPassword", Password.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// BLF is passed as an Integer; unlike most handlers, read falls back to 0
					// rather than to defVal.
					device.setParam("/reader/gen2/BLF", (Integer)val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					int value = (Integer)device.getParam("/reader/gen2/BLF");
					return value;
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return 0;
			}
		};
		
		register("/reader/gen2/BLF", Integer.class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {				
					// Any DynamicQAlgorithm becomes a ReaderQDynamic and ignores its value; any
					// other QAlgorithm becomes a fixed Q carrying its value.
					device.setParam(
							"/reader/gen2/q", 
							((QAlgorithm)val) instanceof DynamicQAlgorithm ?  
									new ReaderQDynamic() : new ReaderQFixed(((QAlgorithm)val).value));
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				ReaderQ q = null;
				
				try {
					q = (ReaderQ)device.getParam("/reader/gen2/q");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				// A dynamic driver Q reads back as a DynamicQAlgorithm; anything else is treated
				// as ReaderQFixed and wrapped with its value.
				return (q instanceof ReaderQDynamic) ? new DynamicQAlgorithm() : new QAlgorithm(((ReaderQFixed)q).value);
			}
		};
		
		register("/reader/gen2/q", QAlgorithm.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// A Tari missing from tariMap is sent to the driver as null.
					device.setParam("/reader/gen2/Tari", tariMap.get((Tari)val));
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				ReaderTari val = null;
				
				try {
					val = (ReaderTari)device.getParam("/reader/gen2/Tari");
				} catch (ReaderException e) {
                handleReaderException(e);
				}
				
				// A driver value not in the reverse map, including the null left after a
				// translated failure, reads back as null. The session, tag-encoding and target
				// handlers below work the same way.
				return reverseTariMap.get(val);
			}
		};
		
		register("/reader/gen2/Tari", Tari.class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/gen2/session", sessionMap.get((Session)val));
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				ReaderSession val = null;
				
				try {
					val = (ReaderSession)device.getParam("/reader/gen2/session");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return reverseSessionMap.get(val);
			}
		};
		
		register("/reader/gen2/session", Session.class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/gen2/tagEncoding", tagEncodingMap.get((TagEncoding)val));
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				ReaderTagEncoding val = null;
				
				try {
					val = (ReaderTagEncoding)device.getParam("/reader/gen2/tagEncoding");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return reverseTagEncodingMap.get(val);
			}
		};
		
		register("/reader/gen2/tagEncoding", TagEncoding.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/gen2/target", targetMap.get((Target)val));
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				ReaderTarget val = null;
				
				try {
					val = (ReaderTarget)device.getParam("/reader/gen2/target");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return reverseTargetMap.get(val);
			}
		};
		
		register("/reader/gen2/target", Target.class, null, true, temp);
		
		// No handler is given, so the only thing this registration supplies is the WORD_ONLY
		// default.
		register("/reader/gen2/writeMode", 
                WriteMode.class, 
                WriteMode.WORD_ONLY, 
                true, 
                null);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/radio/enablePowerSave", (Boolean)val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					Boolean val = (Boolean)device.getParam("/reader/radio/enablePowerSave");
					return val;
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/enablePowerSave", Boolean.class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// Port power lists pass through as int[][] without conversion; the write-power
					// handler below reads back null on failure instead of defVal.
					device.setParam("/reader/radio/portReadPowerList", (int[][])val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (int[][])device.getParam("/reader/radio/portReadPowerList");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("/reader/radio/portReadPowerList", int[][].class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/radio/portWritePowerList", (int[][])val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					Object val = (int[][])device.getParam("/reader/radio/portWritePowerList");
					return val;
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				return null;
			}
		};
		
		register("/reader/radio/portWritePowerList", int[][].class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// with an antenna switch only the first port's power is sent
					if (info.hasSwitch) {
                        // The caller's full array is still returned from write, even though only
                        // its first entry reached the device.
                        AntennaPowerData[] p = new AntennaPowerData[1];
                        p[0] = ((AntennaPowerData[])val)[0];
                        device.setParam("/reader/radio/portPowerList", p);
                    } else {
                        device.setParam("/reader/radio/portPowerList", (AntennaPowerData[])val);
                    }
				} catch (ReaderException e) {
				    handleReaderException(e);
				}
		
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				Object val = null;
				try {
					val = (AntennaPowerData[])device.getParam("/reader/radio/portPowerList");					
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				
				// With a switch and two antennas, entry 1 is rebuilt from entry 0 with state 0x02.
				// For example, {port 1, 2000, 1800} gives a second entry holding 1, 2000, 1800
				// with state 2, so the device reply must have at least two entries.
				if ((info.hasSwitch) && (info.antennaCount) == 2) {
					AntennaPowerData first = ((AntennaPowerData[])val)[0];
					((AntennaPowerData[])val)[1] = new AntennaPowerData(first.antennaId, first.readPower, first.writePower);
					((AntennaPowerData[])val)[1].state = 0x02;
				}
				return val;
			}
		};
		
		// Port power entries are AntennaPowerData arrays; with a switch the written array must hold at
		// least one entry.
		register("/reader/radio/portPowerList", AntennaPowerData[].class, null, true, temp);
		
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					// Power limits are read-only Integers and fall back to the supplied default.
					return (Integer)device.getParam("/reader/radio/powerMax");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/powerMax", Integer.class, null, false, temp0);
				
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (Integer)device.getParam("/reader/radio/powerMin");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/powerMin", Integer.class, null, false, temp0);
				
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					// The temperature is returned as the driver gives it, with no cast, even
					// though it is registered as Integer.
					return device.getParam("/reader/radio/temperature");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/temperature", Integer.class, null, false, temp0);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// Read and write power are single Integers passed straight through, separate
					// from the per-port lists above.
					device.setParam("/reader/radio/readPower", (Integer)val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (Integer)device.getParam("/reader/radio/readPower");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/readPower", Integer.class, null, true, temp);
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/radio/writePower", (Integer)val);
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (Integer)device.getParam("/reader/radio/writePower");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/radio/writePower", Integer.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				 try {
			           if(!(val instanceof InventoryParams)) {
			        	   BasicParams rp = (BasicParams)val;
			        	   throw new NullPointerException();
			           }
			           else {
			        	   InventoryParams rp = (InventoryParams)val;
			        	   // Chooses one of four constructors by whether tagData and filter are
			        	   // null. Neither gives antennas and protocol; filter only adds a null
			        	   // reader filter, the tag filter and option; tagData only adds the
			        	   // reader filter and option; both adds everything.
			        	   ReaderReadPlan plan = rp.tagData == null ? 
			        			   rp.filter == null ? 
			        					   new ReaderReadPlan(rp.antennas, protocolMap.get(rp.protocol))
			        					   : new ReaderReadPlan(rp.antennas, protocolMap.get(rp.protocol), null, toTagFilter(RfidReader2.this, rp.filter), rp.option)
			        					   : rp.filter == null ? 
			        							   new ReaderReadPlan(rp.antennas, protocolMap.get(rp.protocol), toReaderFilter(rp.tagData), rp.option)
			        							   : new ReaderReadPlan(rp.antennas, protocolMap.get(rp.protocol), toReaderFilter(rp.tagData), toTagFilter(RfidReader2.this, rp.filter), rp.option);
			        	   device.setParam("/reader/read/plan", 
			        			   plan
			        			   );
			           }
				 } catch (ReaderException e) {
		            handleReaderException(e);
				 } 	
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				// The plan is never read from the device; read returns the supplied default,
				// registered below as a new InventoryParams.
				return defVal;
			}
		};
		
		register("/reader/read/plan", InventoryParams.class, new InventoryParams(), true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// The hop table passes through as an int[] in both directions.
					device.setParam("/reader/region/hopTable", (int[])val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (int[])device.getParam("/reader/region/hopTable");
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				return defVal;
			}
		};
				
		register("/reader/region/hopTable", int[].class, null, true, temp);		
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// The region converts through regionMap on write and reverseRegionMap on read;
					// an unmapped Region2 is sent as null.
					device.setParam("/reader/region/id", regionMap.get((Region2)val));
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					RfidDriver.RegionCode v = (RfidDriver.RegionCode)device.getParam("/reader/region/id");
					return reverseRegionMap.get(v);
				} catch (ReaderException e) { 
		            handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/region/id", Region2.class, null, true, temp);		
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// with an antenna switch the value selects which of the two ports are enabled
					if (info.hasSwitch) {
					    Antenna antennas[] = new Antenna[2];
                        // Value 1 enables only port 2, 2 enables only port 1, 3 enables both, and
                        // 4 disables both; each choice becomes a pair of driver AntennaSetting
                        // entries.
                        if(((int)val) == 1) {
                            antennas[0] = new Antenna(1, false);
                            antennas[1] = new Antenna(2, true);
                        } else if(((int)val) == 2)
                        {
                            antennas[0] = new Antenna(1, true);
                            antennas[1] = new Antenna(2, false);
                        } else if(((int)val) == 3) {
                            antennas[0] = new Antenna(1, true);
                            antennas[1] = new Antenna(2, true);
                        } else if(((int)val) == 4) {
                            antennas[0] = new Antenna(1, false);
                            antennas[1] = new Antenna(2, false);                            
                        }
                        RfidDriver.AntennaSetting as[] = new RfidDriver.AntennaSetting[antennas.length];
                        for(int i = 0; i < as.length; i++)
                            as[i] = new RfidDriver.AntennaSetting(antennas[i].port, antennas[i].enabled);
                        try {
                            device.setAntennaSettings(as);
                        }catch (ReaderException e) {
							handleReaderException(e);
						}
                        // After the switch settings are applied, the tag-operation antenna is
                        // fixed at 1 whatever value was written; read returns that driver value,
                        // not the 1-to-4 choice.
                        device.setParam("/reader/tagop/antenna", 1);
					} else {
	
						// Without a switch, the value is the tag-operation antenna number itself.
						device.setParam("/reader/tagop/antenna", (Integer)val);
					}
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (Integer)device.getParam("/reader/tagop/antenna");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/tagop/antenna", Integer.class, null, true, temp);		
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {			
					// The tag-operation protocol converts through protocolMap and reads back
					// through reverseProtocolMap, the same tables the read plan uses.
					device.setParam("/reader/tagop/protocol", protocolMap.get((Protocol)val));
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {			
					ReaderProtocol p = (ReaderProtocol)device.getParam("/reader/tagop/protocol");
					return reverseProtocolMap.get(p);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
				return defVal;
			}
		};
		
		register("/reader/tagop/protocol", Protocol.class, null, true, temp);		
				
		temp0 = new ReadOnlyParam() {
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					// Version strings are read-only and fall back to the supplied default.
					return (String)device.getParam("/reader/version/software");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
				
		register("/reader/version/software", String.class, null, false, temp0);
		
		temp0 = new ReadOnlyParam() {

			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return (String)device.getParam("/reader/version/hardware");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/version/hardware", String.class, null, false, temp0);
		
		temp0 = new ReadOnlyParam() {

			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					// Supported protocols are returned as driver ReaderProtocol values, not
					// converted to the application's Protocol.
					return (ReaderProtocol[])device.getParam("/reader/version/supportedProtocols");			
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
			
		};
		
		register("/reader/version/supportedProtocols", ReaderProtocol[].class, null, false, temp0);
		
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					// The timeout object is passed untyped in both directions; the registered
					// default is 1000.
					device.setParam("/reader/commandTimeout", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/commandTimeout");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("/reader/commandTimeout", Integer.class, 1000, true, temp);
		
				
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("/reader/transportTimeout", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/transportTimeout");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
				
		// Same pass-through as commandTimeout, with a registered default of 100.
		register("/reader/transportTimeout", Integer.class, 100, true, temp);		
		
        // Each InitMode_ handler below sends a String to the driver under its own key and reads
        // the same key back, falling back to defVal; none converts its value.
        temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_APP_SIGN", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_APP_SIGN");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_APP_SIGN", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_WORK_MODE", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_WORK_MODE");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_WORK_MODE", String.class, null, true, temp);
				
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_TIMEOUT", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_TIMEOUT");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_TIMEOUT", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SELECT_OPTION", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SELECT_OPTION");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_SELECT_OPTION", String.class, null, true, temp);
        
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SELECT_ADDRESS", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SELECT_ADDRESS");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_SELECT_ADDRESS", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SELECT_LENGTH", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SELECT_LENGTH");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_SELECT_LENGTH", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SELECT_FILTER_DATA", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SELECT_FILTER_DATA");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_SELECT_FILTER_DATA", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_RFU", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_RFU");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		register("InitMode_RFU", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_POWER", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_POWER");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_POWER", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_REGION", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_REGION");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
					
		register("InitMode_REGION", String.class, null, true, temp);		
				
		temp = new ReadWriteParam() {
		
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_RFU2", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_RFU2");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				return defVal;
			}
		};
		
		register("InitMode_RFU2", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_FREQUENCY", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_FREQUENCY");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_FREQUENCY", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_HIGH_RSSI", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_HIGH_RSSI");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_HIGH_RSSI", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SESSION", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SESSION");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_SESSION", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_TARGET", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_TARGET");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_TARGET", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_SENDTIME", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_SENDTIME");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_SENDTIME", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_Q_VALUE", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_Q_VALUE");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_Q_VALUE", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_READ_BANK", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_READ_BANK");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_READ_BANK", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_READ_ADDRESS", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_READ_ADDRESS");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_READ_ADDRESS", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_READ_LENGTH", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_READ_LENGTH");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_READ_LENGTH", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_READ_PASSWORD", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_READ_PASSWORD");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_READ_PASSWORD", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_READ_MODE", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_READ_MODE");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_READ_MODE", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_BLUE_NAME", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_BLUE_NAME");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_BLUE_NAME", String.class, null, true, temp);
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
					device.setParam("InitMode_XBCUSTOM", (String)val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("InitMode_XBCUSTOM");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("InitMode_XBCUSTOM", String.class, null, true, temp);
		
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
				try {
				    // The cast to Object makes the null call select the setParam overload that
				    // takes Object.
				    if(val == null)
				        device.setParam("/reader/perma_ANTNPOWER", (Object)null);                    
				    else {
				        // three shorts per port: antenna, power, 0
    					AntennaPowerData[] ports = (AntennaPowerData[])val;
                        // Packs three shorts per port: antennaId, readPower, 0. Ports {1, 2000}
                        // and {2, 1500} become [1, 2000, 0, 2, 1500, 0]; writePower is not sent,
                        // and values beyond the short range wrap.
                        short[] params = new short[ports.length*3];
                        for(int i = 0, j = 0; i < ports.length; i++, j += 3) {
                             params[j] = (short)ports[i].antennaId;  
                             params[j + 1] = (short)ports[i].readPower;  
                             params[j + 2] = 0;   
                        }
                        device.setParam("/reader/perma_ANTNPOWER", (Object)params);  
				    }
				} catch (ReaderException e) {
					handleReaderException(e);
				}
				
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				AntennaPowerData[] val = null;
				try {
					val = (AntennaPowerData[])device.getParam("/reader/perma_ANTNPOWER");					
				} catch (ReaderException e) {
		            handleReaderException(e);
				}
				// The read side expects the driver to return AntennaPowerData[] and applies the
				// same two-antenna switch duplication as portPowerList.
				if ((info.hasSwitch) && (info.antennaCount) == 2) {
					AntennaPowerData first = ((AntennaPowerData[])val)[0];
					((AntennaPowerData[])val)[1] = new AntennaPowerData(first.antennaId, first.readPower, first.writePower);
					((AntennaPowerData[])val)[1].state = 0x02;
				}
				return val;
			}
		};
		
		register("/reader/perma_ANTNPOWER", AntennaPowerData[].class, null, true, temp);
		
		
		temp = new ReadWriteParam() {
			
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// Work profile passes through untyped; read falls back to -1 instead of
					// defVal.
					device.setParam("/reader/perma_WORKPROFILE", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_WORKPROFILE");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return -1;
			}
		};
		
		register("/reader/perma_WORKPROFILE", Integer.class, null, true, temp);
		
		
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// Frequency is registered as int[] and its time setting as Integer; both pass
					// through unchanged.
					device.setParam("/reader/perma_FRENQENCY", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_FRENQENCY");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("/reader/perma_FRENQENCY", int[].class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					device.setParam("/reader/perma_FRENQENCYtime", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_FRENQENCYtime");
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		
		register("/reader/perma_FRENQENCYtime", Integer.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// Null or false is sent as 0 and true as 1.
					int v = (val != null && ((boolean)val)) ? 1 : 0;
					device.setParam("/reader/perma_READERCONFIG_checkant", v);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				int i;
				try {
					i = (Integer)device.getParam("/reader/perma_READERCONFIG_checkant");
					// Both 0 and 0x5a read as false, and any other value reads as true, so writing
					// false and reading back gives false.
					switch (i) {
					case 0x5a:
					case 0:
						return false;
					default:
						return true;
					}
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
				
				return defVal;
			}
		};
		register("/reader/perma_READERCONFIG_checkant", Boolean.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					device.setParam("/reader/perma_PROTOCOL_gen2Miler", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_PROTOCOL_gen2Miler");

				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
						
				return defVal;
			}
		};
		
		register("/reader/perma_PROTOCOL_gen2Miler", Integer.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
				    if(val == null)
				        device.setParam("/reader/perma_PROTOCOL_gen2q", (Object)null);
				    else
				        device.setParam("/reader/perma_PROTOCOL_gen2q", ((QAlgorithm)val) instanceof DynamicQAlgorithm ? -1 : ((QAlgorithm)val).value);
				        
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					int i = (int)device.getParam("/reader/perma_PROTOCOL_gen2q");
					// -1 and 0x5a both read as dynamic; any other integer becomes a fixed Q, so 4
					// reads as QAlgorithm(4).
					switch (i) {
					case 0x5a:
					case -1:
						return new DynamicQAlgorithm();
					default:
						return new QAlgorithm(i);
					}		
				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
						
				return defVal;
			}
		};
		
		register("/reader/perma_PROTOCOL_gen2q", QAlgorithm.class, null, true, temp);
		
		temp = new ReadWriteParam() {	
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// The Session value is passed without sessionMap, and the target handler below
					// likewise skips targetMap.
					device.setParam("/reader/perma__PROTOCOL_gen2session", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma__PROTOCOL_gen2session");

				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
						
				return defVal;
			}
		};
		
		register("/reader/perma__PROTOCOL_gen2session", Session.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					device.setParam("/reader/perma_PROTOCOL_gen2target", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_PROTOCOL_gen2target");

				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
						
				return defVal;
			}
		};
		
		register("/reader/perma_PROTOCOL_gen2target", Target.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// The application's Region2 is passed unconverted, not through regionMap.
					device.setParam("/reader/perma_REGION", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				try {
					return device.getParam("/reader/perma_REGION");

				} catch (ReaderException e) {
                    handleReaderException(e);
				}	
						
				return defVal;
			}
		};
		
		register("/reader/perma_REGION", Region2.class, null, true, temp);
		
		temp = new ReadWriteParam() {
				
			@Override
			public Object write(Object val) throws ReaderAppException {
			{
				try {
					// Reset is effectively write-only: the value goes to the driver, and read
					// returns the supplied default without querying it.
					device.setParam("/reader/perma_RESET", val);
				} catch (ReaderException e) {
                    handleReaderException(e);
				}
			}
			
				return val;
			}
			
			@Override
			public Object read(Object defVal) throws ReaderAppException {
				return defVal;
			}
		};
		
		register("/reader/perma_RESET", Boolean.class, null, true, temp);
	}
	
	/**
	 * Static so that it can be called from the read-plan handler with an explicit reader; it uses
	 * that reader's memoryBankMap and toSelectFilter. Filter types without a branch that assigns
	 * rf yield null.
	 */
	public static ReaderTagFilter toTagFilter(final RfidReader2 reader, final BaseTagData tf) {
    	ReaderTagFilter rf = null;
    	if(tf instanceof BankTagFilter) {
    		BankTagFilter btf = (BankTagFilter)tf;
    		rf = new ReaderBankFilter(reader.memoryBankMap.get(btf.bank), btf.offset, btf.length, 
					btf.data,
					btf.matchFlag);
    	} else if(tf instanceof MaskTagFilter) {
    		MaskTagFilter mtf =  (MaskTagFilter)tf;
    		rf = new ReaderMaskFilter(reader.memoryBankMap.get(mtf.bank), mtf.offset, mtf.length, 
    				mtf.data
    				);
    	} else if(tf instanceof IntTagFilter) {
    		IntTagFilter itf = (IntTagFilter)tf;
    		int i = itf.value;
    	} else if(tf instanceof NestedTagFilter) {
    		NestedTagFilter ntf = (NestedTagFilter)tf;
    		int n = ntf.index;
    		ReaderAddressFilter source = (ReaderAddressFilter)reader.toSelectFilter(ntf.source);
    	} else if(tf instanceof SingleTagFilter) {
    		SingleTagFilter stf = (SingleTagFilter)tf;
    		// The value is cut to its low byte, so 0x1FF becomes (byte)0xFF, which is -1.
    		rf = new ReaderSingleFilter(reader.memoryBankMap.get(stf.bank), stf.offset, (byte)stf.value);
    		
    	}else if(tf instanceof ValueTagFilter) {
    		ValueTagFilter vtf = (ValueTagFilter)tf;
    		rf = new ReaderValueFilter(reader.memoryBankMap.get(vtf.bank), vtf.offset, vtf.value);    		
    	}
    	
    	else if(tf instanceof ByteTagFilter) {
    		ByteTagFilter btf = (ByteTagFilter)tf;
    		// The byte data is cloned, so the driver filter does not share the caller's array.
    		ReaderBytes rb =  new ReaderBytes(btf.value.data.clone());
    		rf = new ReaderByteFilter(rb);
    	}
    	
    	return rf;
	}
	
}
