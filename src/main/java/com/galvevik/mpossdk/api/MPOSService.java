/*
 * Lets an app drive an external terminal that runs transactions, reconciliation and configuration
 * queries, through one shared service. It opens a link to the device over Bluetooth through
 * SerialDevice or, when saved settings choose Wi-Fi, through a socket client, and runs each
 * terminal command as a command processor over a ConnectionManager. Each command stores its
 * callback in one shared field, checks the link, and starts a new processor, most of them through
 * startProcess, which refuses to start while the previous processor still reports it is in
 * progress. The service is itself the listener for Bluetooth, socket and device-picker events:
 * these update the connection flag, save the last connected device, send a status broadcast and
 * report to whichever callback was stored last. Over Bluetooth a link must come up through
 * connectToDevice, DirectConnectToDevice or the device dialog before commands pass the check.
 */
package com.galvevik.mpossdk.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galvevik.mpossdk.api.data.application.Application;
import com.galvevik.mpossdk.api.data.appsettings.AppSettings;
import com.galvevik.mpossdk.api.data.cardscheme.CardScheme;
import com.galvevik.mpossdk.api.data.comm.CommSettings;
import com.galvevik.mpossdk.api.data.devicespecific.DeviceSpecificFlags;
import com.galvevik.mpossdk.api.data.publickey.PublicKey;
import com.galvevik.mpossdk.api.data.retailer.RetailerData;
import com.galvevik.mpossdk.bluetooth.BTConnectionListener;
import com.galvevik.mpossdk.bluetooth.BluetoothState;
import com.galvevik.mpossdk.bluetooth.DeviceListDialog;
import com.galvevik.mpossdk.bluetooth.SerialDevice;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.connection.ConnectionSettings;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;
import com.galvevik.mpossdk.processor.AIDCommandProcessor;
import com.galvevik.mpossdk.processor.AppSettingsCommandProcessor;
import com.galvevik.mpossdk.processor.CardSchemeCommandProcessor;
import com.galvevik.mpossdk.processor.CheckExistenceCommandProcessor;
import com.galvevik.mpossdk.processor.CommandProcessor;
import com.galvevik.mpossdk.processor.ConnectionSettingsCommandProcessor;
import com.galvevik.mpossdk.processor.DeviceFlagCommandProcessor;
import com.galvevik.mpossdk.processor.LastTransactionCommandProcessor;
import com.galvevik.mpossdk.processor.MenuCommandProcessor;
import com.galvevik.mpossdk.processor.PublicKeyCommandProcessor;
import com.galvevik.mpossdk.processor.ReconciliationCommandProcessor;
import com.galvevik.mpossdk.processor.RetailerDataCommandProcessor;
import com.galvevik.mpossdk.processor.SetLanguageCommandProcessor;
import com.galvevik.mpossdk.processor.TerminalDataCommandProcessor;
import com.galvevik.mpossdk.processor.TransactionCommandProcessor;
import com.galvevik.mpossdk.receiptserver.OnAsyncTaskResult;
import com.galvevik.mpossdk.receiptserver.ReceiptServerAsync;
import com.galvevik.mpossdk.util.APIResult;
import com.galvevik.mpossdk.wifi.SocketClient;
import com.galvevik.mpossdk.wifi.SocketConnectionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MPOSService implements BTConnectionListener,SocketConnectionListener,DeviceListDialog.DeviceSelectionListener  {
	/**
	 * Lazily created shared instance; getInstance is the only way to obtain it.
	 */
	private static MPOSService mposService;
	/**
	 * Replaced on every getInstance call, so settings loads, broadcasts, toasts and the device
	 * dialog use the latest caller's context.
	 */
	private Context context = null;
	private BluetoothSocket sock;
	/**
	 * When true, isDeviceConnected() and checkBluetooth report a link whatever the real Bluetooth
	 * state is.
	 */
	private boolean mockConnection = false;
	/**
	 * Set true by onBluetoothDeviceConnected and false by onBluetoothDeviceDisconnected; gates
	 * Bluetooth commands in checkBluetooth and skips reconnects in connectToDevice.
	 */
	protected boolean isDeviceConnected = false;
	/**
	 * Device that connectToDevice connects to; once set it is reused across calls, and
	 * DirectConnectToDevice overwrites it, possibly with null.
	 */
	protected BluetoothDevice bluetoothDevice = null;
	
	/**
	 * Built in the constructor with this service as its listener, so all Bluetooth events come
	 * back to the handlers below.
	 */
	protected SerialDevice bluetoothSerial;
	/**
	 * Most recent callback passed to any public method; every event handler reports here, so a new
	 * call redirects events that belong to an earlier one. cancelTransaction sets it to null.
	 */
	MPOSServiceCallback callback = null;	
	boolean isTransactionProgress = false;
	/**
	 * Processor last started through startProcess; the reference stays after it finishes and is
	 * only asked isInProgress to reject overlapping commands.
	 */
	CommandProcessor commandProcessor = null;	

	private MPOSService(Context context) {
		this.context = context;
		bluetoothSerial = new SerialDevice(context, this,null);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Creates a singleton instance of {@link MPOSService}
	 * @param context
	 * @return instance of {@link MPOSService}
	 */
	public static MPOSService getInstance(Context context) {
		// The instance is built once with the first caller's context, and SerialDevice keeps that
		// context because setContext below replaces only this class's field.
		if (mposService == null) {
			mposService = new MPOSService(context);
		}

		// Runs even when the instance already exists, so the singleton always follows the newest
		// caller's context.
		mposService.setContext(context);

		return mposService;
	}

	/**
	 * Delegates to the serial device; isDeviceConnected is not touched here and changes only when
	 * a disconnect event arrives.
	 */
	public void stop() {
        bluetoothSerial.stop();
	}

	
	/**
	 * Stores the callback, then connects by the saved transport. For Wi-Fi it starts a socket
	 * connection from the saved IP and port and returns true at once, with the outcome arriving
	 * through onConnectionSuccess, onConnectionError or onConnectionTimeout. For Bluetooth it sets
	 * up and starts the serial device, takes the current device or else the saved one, and
	 * connects unless already connected. It returns false only when no Bluetooth device can be
	 * found, after reporting STATUS_BLUETOOTH_NOT_CONNECTED; true means a connect was requested or
	 * the link was already up.
	 */
	public boolean connectToDevice(MPOSServiceCallback callback) {

		this.callback = callback;	

		// get the settings
		ConnectionSettings.loadConnectionSettings(context);
		// Settings were reloaded just above, so a transport change saved since the last call takes
		// effect here.
		ConnectionType connectionType = ConnectionSettings.getConnectionType();
		if (connectionType == ConnectionType.CONNECTION_TYPE_WIFI) {
			String ipAddress = ConnectionSettings.getIpAddress();
			int port = ConnectionSettings.getPortNumber();
			SocketClient socket = SocketClient.getInstance(ipAddress, port,this);			
			socket.connect(this);
			return true;
		}

		bluetoothSerial.setup();		

		// Start the serial service only when Bluetooth is supported, enabled and not yet connected
		if (bluetoothSerial.checkBluetooth() && bluetoothSerial.isBluetoothEnabled() && !bluetoothSerial.isConnected()) {				
			bluetoothSerial.start();
		}

        // A device chosen earlier is reused without rereading saved state; saved state is
        // consulted only while no device is set.
        if(bluetoothDevice==null) {
			// fall back to the previously connected device
			try {
				// Any exception while loading is only logged and leaves bluetoothDevice null,
				// which leads to the failure branch below.
				BluetoothState.loadConnectionState(context);
				bluetoothDevice = BluetoothState.getDevice();
			} catch (Exception e) {
				Log.e("Exception saving the status:", e.toString());
			}
	
			// no bluetooth device set return error message
			if (bluetoothDevice == null) {
				// A null callback throws inside this try and is only logged, and then the
				// broadcast is skipped too because it comes after onFailed.
				try{
					callback.onFailed(Status.STATUS_BLUETOOTH_NOT_CONNECTED.getCode(), Status.STATUS_BLUETOOTH_NOT_CONNECTED.getDescription());
                    sendBluetoothBraodcast();
				}
				catch (Exception ex){
					Log.e("Exception: ", "callback contenxt is null");
				}
				 
				return false;
			}
        }
		// if already device is connected no need to connect again
		if (!isDeviceConnected) {
			bluetoothSerial.connect(bluetoothDevice);
		}
		return true;
	}

    /**
     * Connects over Bluetooth to the paired device whose name equals deviceName ignoring case,
     * taking the first match; unlike connectToDevice it never checks the Wi-Fi setting. Example:
     * deviceName "Term-1" and a paired device named "TERM-1" match, and connect runs even if a
     * link is already up. With no match the saved device is used, and connect runs only if no link
     * is up.
     */
    public boolean DirectConnectToDevice(String deviceName,MPOSServiceCallback callback) {
        this.callback = callback;

        BluetoothDevice bluetoothDeviceNew=null;
        BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothSerial.getPairedDevices();
        // With no paired set, nothing matches and bluetoothDeviceNew stays null.
        if (pairedDevices != null) {
            for (BluetoothDevice device : pairedDevices) {
                String pairedDeviceName=device.getName();
                // A paired device without a name matches nothing; a null deviceName throws here.
                if(deviceName.equalsIgnoreCase(pairedDeviceName)) {
                    bluetoothDeviceNew = device;
                    break;
                }
            }
        }

        // Always overwrites the current device, so a failed name lookup drops a device picked
        // earlier and falls back to saved state below.
        bluetoothDevice=bluetoothDeviceNew;

        // Get the settings
        ConnectionSettings.loadConnectionSettings(context);

        bluetoothSerial.setup();

        // Start the serial service only when Bluetooth is supported, enabled and not yet connected
        if (bluetoothSerial.checkBluetooth() && bluetoothSerial.isBluetoothEnabled() && !bluetoothSerial.isConnected()) {
            bluetoothSerial.start();
        }

        if(bluetoothDevice==null) {
            // fall back to the previously connected device
            try {
                // Same fallback as connectToDevice: load errors are only logged and leave the
                // device null.
                BluetoothState.loadConnectionState(context);
                bluetoothDevice = BluetoothState.getDevice();
            } catch (Exception e) {
                Log.e("Exception saving the status:", e.toString());
            }

            // no bluetooth device set return error message
            if (bluetoothDevice == null) {
                // As in connectToDevice, a null callback is caught here and also skips the
                // broadcast.
                try {
                    callback.onFailed(Status.STATUS_BLUETOOTH_NOT_CONNECTED.getCode(), Status.STATUS_BLUETOOTH_NOT_CONNECTED.getDescription());
                    sendBluetoothBraodcast();
                } catch (Exception ex) {
                    Log.e("Exception: ", "callback contenxt is null");
                }

                return false;
            }
        }
        // if already device is connected no need to connect again, unless another device matched
        if (!isDeviceConnected || bluetoothDeviceNew != null) {
            bluetoothSerial.connect(bluetoothDevice);
        }
        return true;
    }
	
	/**
	 * Reports connected whenever Wi-Fi is configured, whatever the socket's actual state, or when
	 * mockConnection is set; otherwise returns the Bluetooth flag. Settings are reloaded from
	 * storage on every call.
	 */
	public boolean isDeviceConnected() {

		// get the settings
		ConnectionSettings.loadConnectionSettings(context);
		ConnectionType connectionType = ConnectionSettings.getConnectionType();
		if (connectionType == ConnectionType.CONNECTION_TYPE_WIFI) {
			return true;
		}
		if(mockConnection)
			return true;
		else
			return isDeviceConnected;
	}

	/**
	 * Sends Digital Receipt to the Receipt Server
	 */
	public void sendDigitalReceipt(final String email,String recipinetId,String transResponse, final MPOSServiceCallback callback) {
		//append the email to the response
		transResponse = transResponse.replace("</madaTransactionResult>", "<Phone>"+email+"</Phone></madaTransactionResult>");

		// The line above inserts email as a Phone element just before the closing result tag of
		// transResponse; if that tag is absent the text is sent unchanged. recipinetId is not used
		// by this method.
		Log.d("Email:", "added to the receipt");
		// The task gets the modified response; rsa.execute() at the end starts it, so results
		// arrive later through the listener set here.
		ReceiptServerAsync rsa = new ReceiptServerAsync(transResponse);
		// The listener below calls the final parameter, not this field, so a later call that
		// replaces this.callback does not redirect the receipt result.
		this.callback = callback;
		rsa.setOnAsyncTaskResult(new OnAsyncTaskResult() {
			
			@Override
			public void onResultSuccess(APIResult result) {
				try{
					// Success forwards the server's code and message unchanged, with a null
					// object.
					callback.onComplete(result.code, result.message,null);
				}
				catch (Exception ex)
				{
					Log.e("Exception: ","callback contenxt is null");
				}
				
			}
			
			@Override
			public void onResultFail(String errorCode, String errorMessage) {
				try{
					// Failure ignores the server's errorCode and errorMessage and reports
					// STATUS_RECEIPT_FAIL through onComplete, not onFailed.
					callback.onComplete(Status.STATUS_RECEIPT_FAIL.getCode(), Status.STATUS_RECEIPT_FAIL.getDescription(), null);
				}
				catch (Exception ex)
				{
					Log.e("Exception: ","callback contenxt is null");
				}
				
			}
		});
		rsa.execute();

	}

	/**
	 * Same shape as the other command methods: store the callback so link events reach it, stop
	 * early if checkBluetooth fails, then run the processor through startProcess. The processor
	 * gets true here and false in startReconciliation, which is the only difference between the
	 * two methods.
	 */
	public void getLastReconciliationResult(MPOSServiceCallback callback) {
		this.callback = callback;

		if (!checkBluetooth(callback)) {
			return;
		}

		// A ConnectionManager is requested for every command from the current context and the
		// shared serial device.
		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);

        startProcess(new ReconciliationCommandProcessor(true, connectionManager),callback);
	}

	/**
	 * Starts a new reconciliation; a RECONCILIATION request to startTransaction ends up here as
	 * well.
	 */
	public void startReconciliation(MPOSServiceCallback callback) {
		this.callback = callback;

		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);

        startProcess(new ReconciliationCommandProcessor(false, connectionManager),callback);
	}

    /**
     * Parses the XML into a TransactionRequest and delegates to the overload; the raw request is
     * logged at debug level first. If the parser returns null, the overload throws on
     * getTransactionType.
     */
    public void startTransaction(String transXmlData,MPOSServiceCallback callback) {
        Log.d("BT Data - Received XML Request: ", transXmlData);
        XmlPullParserHandler xpph = new XmlPullParserHandler();
        TransactionRequest transactionRequest = xpph.parseTransactionRequest(transXmlData);
        startTransaction(transactionRequest,callback);
    }
    public void startTransaction(TransactionRequest transactionRequest,MPOSServiceCallback callback) {

        // Reconciliation goes through startProcess and so is blocked while another processor runs.
        if (transactionRequest.getTransactionType() == TransactionType.RECONCILIATION) {

            // start reconciliation
            startReconciliation(callback);

        } else {
            // start transaction

            this.callback = callback;

            if (!checkBluetooth(callback)) {
                return;
            }


            ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);

            // This path bypasses startProcess: the in-progress check does not apply, and
            // commandProcessor keeps pointing at the previously started processor.
            TransactionCommandProcessor transactionCommandProcessor = new TransactionCommandProcessor(transactionRequest, connectionManager);
            // The callback must be set before start so the processor can report its results.
            transactionCommandProcessor.setCallback(callback);
            transactionCommandProcessor.start();
        }
    }

	/**
	 * Fetches the last transaction result through LastTransactionCommandProcessor.
	 */
	public void getLastTransactionResult(MPOSServiceCallback callback) {

		this.callback = callback;

		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);

        startProcess(new LastTransactionCommandProcessor(connectionManager),callback);
        
	}

	// cancel the transaction
	// called when a time out or connection error comes from the socket

	public void cancelTransaction() {

		isTransactionProgress = false;
		callback = null;
	}
	
	/**
	 * Asks the device whether it is present; this.callback equals the parameter just stored.
	 */
	public void checkExistence(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);

        startProcess(new CheckExistenceCommandProcessor(connectionManager),this.callback);
	}
	
	/**
	 * menuStatus is passed to MenuCommandProcessor unchanged.
	 */
	public void setMenuStatus(boolean menuStatus, MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);		   
			
		startProcess(new MenuCommandProcessor(menuStatus,connectionManager),this.callback);		

	}
		
	/**
	 * languageType is passed on as given, with no check in this class.
	 */
	public void setLanguage(String languageType, MPOSServiceCallback callback) {
		this.callback = callback;
		 if (!checkBluetooth(callback)) {
			 return;
		 }

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new SetLanguageCommandProcessor(languageType,connectionManager),this.callback);
		
		
	}

	/**
	 * Requests terminal data; its result is delivered as the object in onComplete.
	 */
	public void getTerminalData(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new TerminalDataCommandProcessor(connectionManager),callback);
		
		
	}

	/**
	 * The reply can be turned into AppSettings with parseAppSettingsResponse.
	 */
	public void getAppSettings(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new AppSettingsCommandProcessor(connectionManager),callback);
	}

	/**
	 * The reply can be turned into a list with parseCardSchemeResponse.
	 */
	public void getCardSchemes(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new CardSchemeCommandProcessor(connectionManager), callback);
	}

	/**
	 * The reply can be turned into a list with parsePublicKeyResponse.
	 */
	public void getPublicKeys(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new PublicKeyCommandProcessor(connectionManager), callback);
	}

	/**
	 * The reply can be turned into a list with parseAIDListResponse.
	 */
	public void getAidList(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new AIDCommandProcessor(connectionManager), callback);
	}

	/**
	 * The reply can be turned into a list with parseCommSettingsResponse.
	 */
	public void getConnectionSettings(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new ConnectionSettingsCommandProcessor(connectionManager), callback);
	}

	/**
	 * The reply can be turned into flags with parseDeviceSpecificFlagResponse.
	 */
	public void getDeviceFlags(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new DeviceFlagCommandProcessor(connectionManager), callback);
	}

	/**
	 * The reply can be turned into RetailerData with parseRetailerDataResponse.
	 */
	public void getRetailerData(MPOSServiceCallback callback) {
		this.callback = callback;
		if (!checkBluetooth(callback)) {
			return;
		}

		ConnectionManager connectionManager = ConnectionManager.getInstance(context, bluetoothSerial);
		
		startProcess(new RetailerDataCommandProcessor(connectionManager), callback);
	}



	/**
	 * Starts process unless the last processor started here still reports isInProgress; in that
	 * case the caller gets STATUS_OPERATION_IN_PROGRESS and the new processor is dropped without
	 * starting. Example: getAppSettings during a running reconciliation fails at once while the
	 * reconciliation goes on. Unlike the event handlers, this onFailed is not wrapped in a try, so
	 * a null callback throws to the caller.
	 */
	private void startProcess(CommandProcessor process,MPOSServiceCallback callback){

        if(commandProcessor!=null){
            if(commandProcessor.isInProgress()) {
                callback.onFailed(Status.STATUS_OPERATION_IN_PROGRESS.getCode(),Status.STATUS_OPERATION_IN_PROGRESS.getDescription());
                return;
            }

        }

        // new process reset the current process
		commandProcessor = process;

		// The callback is set before start so anything start reports can reach it.
		commandProcessor.setCallback(callback);
        commandProcessor.start();
	}

	/**
	 * Display Paired devices
	 */
	public void showDeviceListDialog() {
		// Nothing is shown when the serial device's checkBluetooth fails; the dialog uses the
		// context from the latest getInstance call, and a pick comes back through
		// onDeviceSelected.
		if (bluetoothSerial.checkBluetooth()) {
			// Initialize dialog for device selection
			DeviceListDialog selectBluetoothDialog = new DeviceListDialog(
					context);
			selectBluetoothDialog.setOnDeviceSelectedListener(this);
			selectBluetoothDialog.setTitle("Paired Devices");
			selectBluetoothDialog.setDevices(bluetoothSerial
					.getPairedDevices());
			selectBluetoothDialog.showAddress(true);
			selectBluetoothDialog.show();
		}
	}

	@Override
	public void onBluetoothNotSupported() {

		
		if(callback !=null )
		{
			

			try{
				callback.onFailed(Status.STATUS_BLUETOOTH_NOT_SUPPORTED.getCode(), Status.STATUS_BLUETOOTH_NOT_SUPPORTED.getDescription());
			}
			catch (Exception ex)
			{
				Log.e("Exception: ","callback contenxt is null");
			}
		}

	}

	

	@Override
	public void onBluetoothDisabled() {
		if(callback != null)
		{
			try{
				Toast.makeText(context,
						Status.STATUS_BLUETOOTH_NOT_ENABLED.getDescription(),
						Toast.LENGTH_SHORT).show();				
				callback.onFailed(Status.STATUS_BLUETOOTH_NOT_ENABLED.getCode(),
						Status.STATUS_BLUETOOTH_NOT_ENABLED.getDescription());     
                sendBluetoothBraodcast();
			}
			catch (Exception ex)
			{
				Log.e("Exception: ","callback contenxt is null");
			}
		}
	}

	

	@Override
	public void onBluetoothDeviceDisconnected() {
		isDeviceConnected = false;		
		sendBluetoothBraodcast();
		
		
		if(callback != null)
		{
			try{

				callback.onFailed(Status.STATUS_BLUETOOTH_DISCONNECTED.getCode(),Status.STATUS_BLUETOOTH_DISCONNECTED.getDescription());
			}
			catch (Exception ex)
			{
				Log.e("Exception: ","callback contenxt is null");
			}
		}

	}

	

	@Override
	public void onBluetoothDeviceConnected(String deviceName, String deviceAddress) {
		isDeviceConnected = true;
        try {
            BluetoothState.setConnectionState(true, deviceAddress, deviceName);
            BluetoothState.saveConnectionState(context);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
           sendBluetoothBraodcast();

        if(callback !=null )
        {

            try{
                callback.onComplete(Status.STATUS_BLUETOOTH_CONNECTED.getCode(), Status.STATUS_BLUETOOTH_CONNECTED.getDescription(),null);

            }
            catch (Exception ex)
            {
                Log.e("Exception: ","callback contenxt is null");
            }

        }
	}

	/**
	 * Leaves all state and callbacks unchanged while a connect is under way.
	 */
	@Override
	public void onConnectingBluetoothDevice() {

	}

	@Override
	public void onConnectionTimeout() {

		try{
			callback.onFailed(Status.STATUS_DEVICE_TIMEOUT.getCode(), Status.STATUS_DEVICE_TIMEOUT.getDescription());
			cancelTransaction();
		}
		catch (Exception ex)
		{
			Log.e("Exception: ","callback contenxt is null");
		}
	}

	@Override
	public void onConnectionError() {
		try{
			callback.onFailed(Status.STATUS_DEVICE_CONNECTION_ERROR.getCode(), Status.STATUS_DEVICE_CONNECTION_ERROR.getDescription());
			cancelTransaction();
		}
		catch (Exception ex)
		{
			Log.e("Exception: ","callback contenxt is null");
		}

	}

	@Override
	public void onConnectionSuccess() {
		try{
			callback.onComplete(Status.STATUS_BLUETOOTH_CONNECTED.getCode(), Status.STATUS_BLUETOOTH_CONNECTED.getDescription(),null);
		}
		catch (Exception ex)
		{
			Log.e("Exception: ","callback contenxt is null");
		}
	}
	
	/**
	 * Uses a new parser for each call and returns its map as produced.
	 */
	public HashMap<String,String> parseTransactionResponse(String responseXML)
	{
        XmlPullParserHandler xpph = new XmlPullParserHandler();
		return xpph.parseTransactionResponse(responseXML);
	}

	@Override
	public void onDeviceSelected(BluetoothDevice device) {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();		
		
		if (!bluetoothAdapter.isEnabled())
			bluetoothAdapter.enable();

		bluetoothSerial.connect(device);
	}
	
	/**
	 * Returns "NOT CONNECTED" only when the serial device throws; any other value, null included,
	 * is passed through.
	 */
	public String getConnectedDeviceName() {
		try{
			return bluetoothSerial.getConnectedDeviceName();
		}
		catch (Exception ex)
		{
			return "NOT CONNECTED";
		}
		
		
	}

    /**
     * Sends a broadcast with a fixed action and no extras, so receivers learn only that the status
     * changed and must ask the service for details; a failure such as a null context is printed
     * and ignored.
     */
    private void sendBluetoothBraodcast(){

        // notify listeners about a bluetooth status change
        Intent broadcastIntent = new Intent("com.galvevik.bluetooth.status");

        try {
            context.sendBroadcast(broadcastIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads settings, then passes at once for mockConnection or Wi-Fi; for Bluetooth it needs
     * isDeviceConnected. Example: Bluetooth configured and no link up reports
     * STATUS_BLUETOOTH_NOT_CONNECTED, returns false, and the calling command never builds its
     * processor.
     */
    private boolean checkBluetooth(MPOSServiceCallback callback) {

        // Get the settings
        ConnectionSettings.loadConnectionSettings(context);

        if (mockConnection)
            return true;

        ConnectionType connectionType = ConnectionSettings.getConnectionType();
        if (connectionType == ConnectionType.CONNECTION_TYPE_WIFI) {
            return true;
        }

        if (!isDeviceConnected) {
            try {
                callback.onFailed(Status.STATUS_BLUETOOTH_NOT_CONNECTED.getCode(), Status.STATUS_BLUETOOTH_NOT_CONNECTED.getDescription());
            } catch (Exception ex) {
                Log.e("Exception: ", "callback contenxt is null");
            }
            return false;
        }

        return true;
    }
    /**
     * Keeps the full raw reply on the parsed result and logs it; a null parse result would throw
     * on setCompleteResponse.
     */
    public ReconciliationResult parseReconcilationResult(String reponse)
    {
        XmlPullParserHandler xpph = new XmlPullParserHandler();
        ReconciliationResult reconciliationResult = xpph.parseReconciliationResponse(reponse);
        reconciliationResult.setCompleteResponse(reponse);
        Log.d("CompleteResponse",reponse);
        return reconciliationResult;
    }
    /**
     * Like each parse helper below, this builds a new parser, logs the full reply at debug level
     * and returns the parser's result unchanged.
     */
    public AppSettings parseAppSettingsResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        AppSettings appSettings = xpph.parseAppSettingsResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return appSettings;
    }
    /**
     * Returns the list exactly as the parser builds it.
     */
    public List<CardScheme> parseCardSchemeResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        List<CardScheme> list = xpph.parseCardSchemeResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return list;
    }
    /**
     * Returns the parser's list of keys unchanged.
     */
    public List<PublicKey> parsePublicKeyResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        List<PublicKey> list = xpph.parsePublicKeysResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return list;

    }
    /**
     * Returns the parser's application list unchanged.
     */
    public List<Application> parseAIDListResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        List<Application> list =  xpph.parseAIDListResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return list;
    }

    /**
     * Returns the parser's settings list unchanged.
     */
    public List<CommSettings> parseCommSettingsResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        List<CommSettings> list = xpph.parseCommSettingsResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return list;
    }
    /**
     * Returns the parsed flags object unchanged.
     */
    public DeviceSpecificFlags parseDeviceSpecificFlagResponse(String responseXML)
    {

        XmlPullParserHandler xpph = new XmlPullParserHandler();
        DeviceSpecificFlags deviceSpecificFlags= xpph.parseDeviceSpecificResponse(responseXML);
        Log.d("CompleteResponse",responseXML);
        return deviceSpecificFlags;
    }

    /**
     * Returns the parsed retailer data unchanged.
     */
    public RetailerData parseRetailerDataResponse(String responseXML)
    {
        XmlPullParserHandler xpph = new XmlPullParserHandler();
        RetailerData retailerData = xpph.parseRetailerDataResponse(responseXML);
        Log.d("CompleteResponse", responseXML);
        return retailerData;

    }



}
