/*
 * Holds the app's fixed interface text as String arrays laid out by a language index, along with
 * packed Android color ints and two small writable arrays of shared numeric state. Each label
 * array keeps the language order listed in the comment below, so one index selects the same
 * language in every array. Only arrays with 13 entries cover indices 0 to 12; many hold 9 entries,
 * and a few hold one or two. Several prompts are split across two or three arrays that are read at
 * the same index. Some arrays and colors repeat the same values under different names.
 */
package app.resources;

import android.graphics.Color;

/**
 * Every member is a field, so each is implicitly public, static and final, and can be reached
 * through an implementing class or through the interface name. No field is a compile-time
 * constant, because each is either an array or the result of a Color call. The interface is
 * therefore initialized once, building every array and color, the first time any field is read.
 * Final fixes only each array reference: a write to an element through any of these fields is seen
 * by every later reader of that array.
 */
public interface UiResources {
	/********** region [Menu Option Title] ****************************************************************************/

	//Title of each Option Buttons
	// [0][Korean] , [1][English] , [2][Japanese] , [3][Chinese-Simplified] , [4][Spanish]
	// [5][German], [6][Portuguese], [7][French], [8][Polish]
	// [9][Italian], [10][Dutch], [11][Russian], [12][Swedish]

	String[] settingsLabels = {"설정", "Settings", "設定", "设置", "Ajustes ", "Einstellungen", "Settings", "Paramètres", "Ustawienia", "Impostazioni", "Instellingen", "Настройки", "Inställningar"};
	/**
	 * Has thirteen entries, one for each index from 0 to 12. Index 8 holds the same English text
	 * as index 1, not a separate translation.
	 */
	String[] connectDeviceLabels = {"장치 연결", "Connect device", "デバイスに接続", "连接设备", "Conecte disp.", "Gerät verbinden", "Ligue dispositivo", "Lier un appareil", "Connect device", "Collegare il dispositivo", "Sluit apparaat", "Подключите устройство", "Anslut enheten"};
	/**
	 * Has only nine entries, so the valid indices run from 0 to 8. Reading index 9, 10, 11 or 12
	 * throws ArrayIndexOutOfBoundsException, so the caller must keep the language index within
	 * that smaller range.
	 */
	String[] copyLabels = {"복사", "Copy", "コピー", "复制", "Copiar", "Kopieren", "Copiar", "Copier", "Copy"};
	/**
	 * Has thirteen entries split over two source lines of one initializer, so the first string on
	 * the second line sits at index 7.
	 */
	String[] sourceSelectLabels = {"기능 선택", "Source Select", "ソース選択", "音源选择", "Selección Fuente", "Quelle wählen", "Seleccione a função",
			"Select. Source", "Source Select", "Selezione Sorgente", "Bron Selecteren", "Выбор источника", "Källval"};
	/**
	 * Has thirteen entries over two source lines. Index 6 repeats the English hint, and the second
	 * line begins at index 7.
	 */
	String[] selectSourceHintLabels = {"입력 선택", "Select a source...", "ソースを選択してください。", "选择源...", "Seleccione una fuente...", "Wählen Sie eine Quelle aus...", "Select a source...",
			"Sélectionner une source...", "Wybierz źródło...", "Selezionare un'origine...", "Selecteer een bron...", "Выбор источника", "Välj en källa..."};
	/**
	 * Has nine entries, indices 0 to 8. Any higher language index throws
	 * ArrayIndexOutOfBoundsException here.
	 */
	String[] selectModeLabels = {"모드 선택", "Select mode", "モードを選択", "选择模式", "Seleccione modo", "Modus wählen", "Seleccione o modo", "Sélectionner un mode", "Select mode"};
	/**
	 * Has nine entries. They are identical, string for string, to the first nine of
	 * scanVerbLabels, which goes on to cover indices 9 to 12.
	 */
	String[] scanLabels = {"검색", "Scan", "スキャン", "扫描", "Explorar", "Scannen", "Pesquise", "Analyser", "Skanuj"};
	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold the same English text.
	 */
	String[] onlineMusicLabels = {"Online Music", "Online Music","オンラインミュージック", "在线音乐", "Música en línea", "Online-Musik", "Online Music", "Musique en ligne", "Muzyka online", "Musica online", "Online-muziek", "Музыка по сети", "Musik online"};
	/**
	 * Has thirteen entries, with the same English hint at indices 0, 1 and 6.
	 */
	String[] selectAppHintLabels = {"Select an App...", "Select an App...", "アプリを選択してください。", "选择一个应用程序...", "Seleccione una aplicación...", "App wählen...", "Select an App...", "Sélectionner une application...", "Wybierz aplikację...", "Seleziona un'app...", "Selecteer een app...", "Выбор приложения...", "Välj en app..."};
	/**
	 * Has thirteen entries. Indices 0, 1 and 6 all hold the English text.
	 */
	String[] deleteAppLabels = {"Delete App", "Delete App", "アプリを削除する", "删除应用程序", "Eliminar aplicación", "App löschen", "Delete App", "Supprimer l'application", "Usuń aplikację", "Elimina app", "Verwijder app", "Удалить приложение", "Ta bort app"};
	/**
	 * Has nine entries. The index 2 string ends with a space, and that space counts toward its
	 * length and layout width.
	 */
	String[] timeLabels = {"시간", "Time", "時刻 ", "时间", "Tiempo", "Zeit", "Tempo", "Heure", "Time"};
	/**
	 * Has nine entries, so only indices 0 to 8 are valid.
	 */
	String[] soundLabels = {"소리", "Sound", "音声", "声音", "Sonido", "Klang", "Som", "Son", "Sound"};
	/**
	 * Has nine entries. Indices 9 to 12 are out of range for this array.
	 */
	String[] timeSettingLabels = {"시간 설정", "Time setting", "時間設定", "时间设定", "Configuración de la hora", "Uhrzeiteinstellung", "Definições de Tempo", "Réglage de l'heure", "Time setting"};
	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold the same English text.
	 */
	String[] pairedAvrsLabels = {"Paired AVRs","Paired AVRs","ペアリングされたAVレシーバー", "已配对AVR", "AVRs sincronizados", "Pairing-AVRs","Paired AVRs","AVRs associés", "Powiązane AVR", "AVRs Accoppiati", "Gekoppelde AVRs", "Подключенные AVR", "Parkopplade receivrar"};
	/**
	 * Has thirteen entries, with English at indices 0, 1 and 6.
	 */
	String[] connectToAvrLabels = {"Connect to AVR", "Connect to AVR", "AVアンプに接続する", "连接至AVR", "Conecte con AVR", "Verbindung zum AVR", "Connect to AVR", "Connectez-vous à AVR", "Podłączyć do AVR", "Connettersi a AVR", "Verbinden met AVR", "Подключение к AVR", "Anslut till receivern"};
	/**
	 * Has thirteen entries. Indices 1 and 3 through 8 all hold the same English text, and only the
	 * remaining indices differ.
	 */
	String[] powerOnLabels = {"전원 켜기", "Power On" , "電源オン", "Power On","Power On","Power On","Power On","Power On","Power On","Accensione","Inschakelen","Питание Вкл.", "Ström På"};
	/**
	 * Has thirteen entries, so every index from 0 to 12 is valid here.
	 */
	String[] powerOffLabels = {"전원 끄기", "Power Off", "電源オフ", "关机", "Apagado", "Ausschalten", "Desligar", "Arrêt", "Power Off","Spegnimento","Uitschakelen","Питание Выкл.", "Ström Av"};
	/**
	 * All thirteen entries are the same string, so the language index changes nothing in the
	 * result. It must still lie between 0 and 12.
	 */
	String[] bluetoothStandbyLabels = {"Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby", "Bluetooth Standby"};
	/**
	 * Has thirteen entries, one for each language index.
	 */
	String[] exitLabels = {"나가기", "Exit", "終了", "退出", "Salir", "Ausgang", "Sair", "Sortie", "Exit", "Esci", "Stop", "Выход", "Avsluta"};

	/**
	 * Has nine entries. Indices 9 to 12 throw ArrayIndexOutOfBoundsException.
	 */
	String[] selectLocationLabels = {"위치 선택", "Select location", "保存先を選択", "选择位置",  "Seleccione ubicación", "Speicherort wählen", "Seleccione Local", "Copier sur…", "Select location"};
	/**
	 * Has thirteen entries, string for string the same as songsPlainLabels. It is a separate array
	 * object, though, so a write to an element of one does not change the other.
	 */
	String[] songsLabels = {"Songs", "Songs", "曲", "歌曲","Canciones", "Titel", "Songs", "Chansons", "Piosenki", "Brani", "Titel", "Песни", "Låtar"};
	/**
	 * All thirteen entries are identical, so any index from 0 to 12 returns the same text.
	 */
	String[] usbLabels = {"USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB", "USB"};
	/**
	 * Has thirteen entries. The index 11 entry contains a newline, so it breaks onto two lines
	 * wherever the text view honors line breaks.
	 */
	String[] selectPresetLabels = {"Select a Preset...", "Select a Preset...", "プリセット選択", "选择预设", "Elija un canal predefinido...","Wählen Sie eine Vorgabe...", "Select a Preset...", "Sélectionner un préréglage…", "Wybierz wstępne ustawienia…", "Selezionare una pre-selezione", "Selecteer een voorinstelling", "Выбор предварительных\nнастроек", "Välj ett förval..."};
	/**
	 * Has nine identical entries, so only indices 0 to 8 are valid, and all of them give the same
	 * text.
	 */
	String[] addToPresetLabels = {"Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset", "Add to Preset"};



	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] aboutLabels = {"About", "About", "情報", "关于", "Acerca de", "Über", "About", "A propos de", "Informacje", "Informazioni su", "Over", "О программе","Om"};
	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold the same English text.
	 */
	String[] ownersManualLabels = {"Owner 's Manual","Owner 's Manual","取扱説明書","操作说明书","Manual del usuario","Bedienungsanleitung","Owner 's Manual","Manuel de l'Utilisateur","Instrukcja obsługi","Manuale delle istruzioni","Gebruiksaanwijzing","Руководство пользователя","Bruksanvisning"};
	/**
	 * Has thirteen entries, with English at indices 0, 1 and 6.
	 */
	String[] selectRegionLabels = {"Select your region","Select your region","お住まいの地域を選択","请选择您所在的区域","Seleccione su región","Wählen Sie Ihre Region","Select your region","Sélectionnez votre région","Wybierz swój region","Seleziona la tua regione","Selecteer uw regio","Выберите свой регион","Välj region"};
	/**
	 * Has thirteen entries, so any language index from 0 to 12 is valid.
	 */
	String[] vibrationLabels = {"진동 효과", "Vibration", "バイブレーション効果", "振动", "Vibración", "Vibration", "Vibração", "Vibration", "Wibracja", "Vibrazione", "Trilling", "Вибрация", "Vibration"};
	/**
	 * Has nine entries, so only indices 0 to 8 are valid.
	 */
	String[] displayLabels = {"화면", "Display", "表示", "显示", "Pantalla", "Anzeige", "Visualizar", "Affichage", "Display"};
	/**
	 * Has thirteen entries, the same strings as artistsPlainLabels, stored in a separate array
	 * object.
	 */
	String[] artistsLabels = {"Artists", "Artists", "アーティスト", "表演者", "Artistas", "Künstler", "Artists", "Artistes", "Artyści", "Artisti", "Artiesten", "Артисты", "Artister"};
	/**
	 * Has thirteen entries, the same strings as albumsPlainLabels, stored in a separate array.
	 */
	String[] albumsLabels = {"Albums", "Albums", "アルバム", "专辑", "Álbumes", "Alben", "Albums", "Albums", "Albumy", "Album", "Albums", "Альбомы", "Album"};
	/**
	 * Has thirteen entries, the same strings as playlistsPlainLabels, stored in a separate array.
	 */
	String[] playlistsLabels = {"Playlists", "Playlists", "プレイリスト", "播放列表", "Playlists","Playlists","Playlists","Playlists","Playlists","Playlist","Afspeellijst", "Плейлисты", "Spellistor"};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] addToPlaylistLabels = {"재생 목록에 추가", "Add To Playlist", "プレイリストに追加", "添加到播放列表", "Añadir a lista de reproducción", "Zur Wiedergabeliste hinzufügen", "Adicionar à playlist", "Ajouter à la liste de lecture", "Dodaj do listę odtwarzania", "Aggiungi alla playlist", "Toevoegen aan afspeellijst", "Добавить в плейлист", "Lägg till i spellista"};
	/**
	 * Has thirteen entries. The strings at indices 4 and 7 end with a space, which is part of the
	 * text and affects equals() and width.
	 */
	String[] deletePlaylistLabels = {"Delete Playlist", "Delete Playlist", "プレイリスト削除", "删除播放列表", "Borrar Lista Reproducción ", "Wiedergabeliste löschen", "Delete Playlist", "Effacer la liste de lecture ", "Usuń Listę odtwarzania", "Elimina playlist", "Verwijder Afspeellijst", "Удалить список воспроизведения", "Ta bort spellista"};
	/**
	 * Has thirteen entries, so every language index from 0 to 12 is valid.
	 */
	String[] deleteSongLabels = {"Delete Song","Delete Song","曲の削除","删除歌曲","Eliminar canción","Titel zu löschen","Delete Song","Supprimer chansons","Usuwanie utworów","Elimina canzone","Verwijder titel","Удаление песен","Ta bort låt"};
	/**
	 * Has nine entries. Indices above 8 are out of range.
	 */
	String[] moveLabels = {"이동", "Move", "移動", "移动", "Mover","Bew.","Mover","Déplacer","Move"};

	/**
	 * Has thirteen entries. The index 11 string contains a newline, so it can show on two lines.
	 */
	String[] selectPlaylistLabels = {"Select a Playlist...","Select a playlist...","プレイリストを選択してください。","选择一个播放列表…","Elija una lista de reproducción...","Wiedergabeliste auswählen…","Select Playlist...","Sélectionner une liste de lecture…","Wybierz listę odtwarzania…","Selezionare una playlist...","Een afspeellijst selecteren...","Выбрать список \nвоспроизведения...", "Välj en spellista..."};
	/**
	 * Has thirteen entries. The strings at indices 9 and 10 end with a space.
	 */
	String[] newPlaylistLabels = {"새 재생목록", "New Playlist", "新しいリスト", "新建播放列表", "Nueva lista", "Neue Playl.","Nova Lista","Nouv. Liste","New Playlist","Nuova playlist ","Nieuwe Afspeellijst ","Новый список воспроизведения", "Ny spellista"};
	String[] connectingLabels = { "Connecting...", "Connecting...", "接続しています...", "正在连接...", "Conectando...", "Verbindung wird hergestellt...", "Connecting...", "Connexion en cours...", "\u200eTrwa łączenie...","Connessione in corso...", "Aan het verbinden...", "Подключение...", "Ansluter..."};
	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] noPermissionLabels = {"No Permission", "No Permission", "許可されていません", "没有权限", "Sin permiso", "Keine Genehmigung", "No Permission", "Pas d'autoristations.", "Brak zgody", "Nessun permesso", "Geen toestemming", "Нет разрешения", "Ingen behörighet"};
	/**
	 * Has thirteen entries. At the same index, this string is followed by the text in
	 * checkDeviceLabels and checkStatusLabels. Joining all three with a blank line and a leading
	 * space gives connectionFailedMessages at indices 0 and 1.
	 */
	String[] connectionFailedLabels = {"연결 실패했습니다.", "Connection failed", "接続に失敗しました。", "连接失败。", "Error de conexión.", "Verbindungsfehler.", "Ligação falhou", "La connexion a échoué.", "Łączenie nie powiodło się.", "Errore di connessione.", "Verbinding gefaald.", "Сбой подключения.", "Kunde inte ansluta."};
	/**
	 * Has thirteen entries. At indices 0 and 6 the sentence is not complete here and is finished
	 * by checkStatusLabels at the same index.
	 */
	String[] checkDeviceLabels = { "연결하시고자 하는 기기의", "Please check your device", "デバイスを確認してください。", "请检查设备。", "Compruebe el dispositivo.", "Überprüfen Sie das Gerät.", "Por favor verifique o", "Vérifier l'appareil.", "Proszę sprawdzić urządzenie.", " Controllare il dispositivo.", "Controleer het apparaat.", "Проверьте ваше устройство.", "Kontrollera din enhet."};
	/**
	 * Has thirteen entries, but only indices 0, 6 and 8 hold words. Indices 1 to 5 and 7 hold a
	 * single space, and indices 9 to 12 are empty. A check such as isEmpty() is therefore false
	 * for the first group and true for the second.
	 */
	String[] checkStatusLabels = { "상태를 확인해주세요", " ", " ", " ", " ", " ", "seu dispositivo", " ", "Sprawdź swoje urządzenie.", "", "", "", ""};
	/**
	 * Has nine entries, so any language index above 8 throws ArrayIndexOutOfBoundsException.
	 */
	String[] otherDevicesLabels = {"Other Devices","Other Devices","その他の機器","其他设备","Otros Dispositivos","Andere Geräte","Other Devices","Autres appareils","Inne urządzenia"};

	/********** endregion *********************************************************************************************/
	/********** region [Pairing related M/S text] *********************************************************************/
	String[] pairingInstructionLabels = {
			"In order to use this app, this mobile device must be paired with your Acme 500 series AV Receiver.\n" +
					"Turn on the power of your AVR.\n" +
					"Next, press and hold the \"Bluetooth\" button on the remote control unit for approximately 3 seconds.\n" +
					"Then, tap the below button and select your AVR in the Bluetooth setup screen.",

			"In order to use this app, this mobile device must be paired with your Acme 500 series AV Receiver.\n" +
					"Turn on the power of your AVR.\n" +
					"Next, press and hold the \"Bluetooth\" button on the remote control unit for approximately 3 seconds.\n" +
					"Then, tap the below button and select your AVR in the Bluetooth setup screen.",

			"このアプリを使用するために本端末とAcme 500シリーズAVレシーバーとのペアリング設定が必要です。\n" +
					"AVレシーバーの電源をONにし、リモコンのBluetoothボタンを3秒以上押し続けてください。\n" +
					"次に、Bluetooth設定画面より操作対象となるAVレシーバーを選んでください。",

			"要使用此应用程序，此移动设备必须与您的Acme 500系列AV接收机进行配对。\n" +
					"打开AVR的电源。\n" +
					"然后，按住遥控器上的“蓝牙”按键约3秒钟。\n" +
					"接下来，点击下面的按键并从蓝牙设置屏幕上选择您的AVR。",

			"Para utilizar esta aplicación, este dispositivo móvil debe ser emparejado con su receptor AV de la serie Acme 500." +
					"\nEncienda su AVR.\n"+
					"Mantenga pulsado el botón \"Bluetooth\" de la unidad de mando a distancia durante aproximadamente 3 segundos.\n" +
					"A continuación, toque el botón inferior y seleccione AVR en la pantalla de configuración de Bluetooth.",

			"Damit diese App verwendet werden kann, muss dieses mobile Gerät mit Ihrem AV-Empfänger der Acme-Serie 500 gekoppelt werden." +
					"\nSchalten Sie Ihren AVR ein.\n"+
					"Halten Sie dann die Taste \"Bluetooth\" auf der Fernbedienung ca. 3 Sekunden lang gedrückt.\n" +
					"Tippen Sie dann auf die Taste unten und wählen Sie Ihren AVR im Bluetooth-Einrichtungsbildschirm.",

			"In order to use this app, this mobile device must be paired with your Acme 500 series AV Receiver.\n" +
					"Turn on the power of your AVR.\n" +
					"Next, press and hold the \"Bluetooth\" button on the remote control unit for approximately 3 seconds.\n" +
					"Then, tap the below button and select your AVR in the Bluetooth setup screen.",

			"Pour utiliser cette application, vous devez associer cet appareil mobile à votre récepteur AV Acme de la série 500." +
					"\nMettez votre ampli-tuner audio/vidéo sous tension.\n"+
					"Ensuite, appuyez sur la touche «\u00a0Bluetooth\u00a0» de la télécommande et maintenez-la enfoncée pendant 3\u00a0secondes environ.\n" +
					"Enfin, tapez sur la touche ci-dessous et sélectionnez votre ampli-tuner audio/vidéo sur l'écran de configuration Bluetooth.",

			"Aby korzystać z tej aplikacji, to urządzenie przenośne musi zostać sparowane z amplitunerem AV serii 500 firmy Acme." +
					"\n Włącz urządzenie AVR.\n"+
					"\tNastępnie naciśnij i przytrzymaj przycisk \"Bluetooth\" na pilocie przez około 3 sekundy.\n" +
					" Na koniec stuknij pod przyciskiem i wybierz urządzenie AVR na ekranie konfiguracji Bluetooth.",

			"Per utilizzare questa app, è necessario associare questo dispositivo mobile al sintoamplificatore AV Acme serie 500." +
					"\nAccendere l'AVR.\n"+
					"Quindi, premere e tenere premuto il pulsante \"Bluetooth\" sul telecomando per circa 3 secondi.\n" +
					"Quindi, toccare il pulsante indicato di seguito e selezionare il proprio AVR nella schermata di configurazione Bluetooth.",

			"Om deze app te gebruiken, moet het mobiel apparaat gekoppeld zijn met de AV-ontvanger van uw Acme 500-serie." +
					"\nDe voeding van uw AVR inschakelen.\n"+
					"Houd vervolgens de \"Bluetooth\"-knop op de afstandsbediening gedurende ca. 3 seconden ingedrukt.\n" +
					"Tik dan op de knop onderaan en selecteer uw AVR in het scherm met de Bluetooth-instellingen.",

			"Для использования этого приложения мобильное устройство должно быть подключено к AV-ресиверу Acme серии 500.\n" +
					"Включите питание AVR.\n" +
					"Затем нажмите кнопку \"Bluetooth\" на пульте дистанционного управления и удерживайте ее нажатой в течение приблизительно 3 секунд.\n" +
					"Затем коснитесь кнопки ниже и выберите AVR на экране настройки Bluetooth.",

			"För att kunna använda appen måste den mobila enheten parkopplas med din AV-receiver från Acme 500-serien.\n" +
					"Starta hemmabioreceivern.\n" +
					"Håll in knappen \"Bluetooth\" på fjärrkontrollen i cirka 3 sekunder.\n" +
					"Sedan trycker du på nedanstående knapp och väljer AVR på skärmen för Bluetooth-inställningar.",
	};

	/**
	 * Has nine entries, each a single string with a leading space and "\n\n" between its parts.
	 * For example, index 1 is " " + "Connection failed" + "\n\n " + "Please check your device",
	 * taken from connectionFailedLabels and checkDeviceLabels.
	 */
	String[] connectionFailedMessages = {
			" 연결 실패했습니다.\n\n 연결하시고자 하는 기기의\n\n 상태를 확인해주세요",
			" Connection failed\n\n Please check your device",
			" 接続に失敗しました。\n\n デバイスを確認してください。",
			" 连接失败。\n\n 请检查设备。",
			" No se pudo realizar la conexión.\n\n Compruebe su dispositivo.",
			" Verbindungsfehler.\n\n Bitte Gerät überprüfen.",
			" Connection failed\n\n Please check your device",
			" Échec de la connexion.\n\n Vérifiez votre appareil.",
			" Nawiązanie połączenia \n\n nie powiodło się.\n\n Sprawdź swoje urządzenie."
	};

	/**
	 * Has thirteen entries. The strings at indices 0 to 8 start with a space, those at 9 to 11 end
	 * with one, and the string at index 12 has neither.
	 */
	String[] deviceBusyLabels = {
			" This device is connecting with another equipment.",
			" This device is connecting with another equipment.",
			" この端末は他の機器と接続中です。",
			" 这个装置被连接与另一个设备。",
			" Este dispositivo se conecta a otro equipo.",
			" Dieses Gerät ist mit einem anderen Anschlussgeräten.",
			" This device is connecting with another equipment.",
			" Cet appareil se connecte à un autre équipement.",
			" Urządzenie łączy się z innego urządzenia.",
			"Questo dispositivo si connette a un altro apparecchio. ",
			"Dit apparaat maakt verbinding met een ander apparaat. ",
			"Это устройство подключается с другим оборудованием. ",
			"Denna enhet är ansluten till annan utrustning."
	};

	/**
	 * Has thirteen entries. The string at index 7 starts with two spaces, those at indices 0 to 6
	 * and 8 start with one, and those at 9 to 12 have none.
	 */
	String[] tryAgainLabels = {
			" Please try again after disconnecting.",
			" Please try again after disconnecting.",
			" 接続を切ってからもう一度お試しください。",
			" 请断开连接后再试一次。",
			" Por favor, inténtelo de nuevo después de desconectar.",
			" Bitte versuchen Sie es nach dem Trennen.",
			" Please try again after disconnecting.",
			"  S'il vous plaît essayer de nouveau après avoir débranché.",
			" Spróbuj ponownie po odłączeniu.",
			"Riprova dopo aver scollegato.",
			"Probeer het opnieuw na het loskoppelen.",
			"Пожалуйста, попробуйте еще раз после отключения.",
			"Koppla ifrån den och försök igen."
	};

	/**
	 * Has thirteen empty strings, so it accepts the same index range as the full label arrays and
	 * returns "" for each index.
	 */
	String[] emptyLabels = {"", "", "", "", "", "", "", "", "", "", "", "", ""};

	/**
	 * Has nine entries. For most indices the entry equals deviceBusyLabels[i] + "\n\n" +
	 * tryAgainLabels[i]. Index 1 is an example, giving " This device is connecting with another
	 * equipment.\n\n Please try again after disconnecting.". At index 7 the second part has one
	 * leading space here but two in tryAgainLabels.
	 */
	String[] deviceBusyMessages = {
			" This device is connecting with another equipment.\n\n Please try again after disconnecting.",
			" This device is connecting with another equipment.\n\n Please try again after disconnecting.",
			" この端末は他の機器と接続中です。\n\n 接続を切ってからもう一度お試しください。",
			" 这个装置被连接与另一个设备。\n\n 请断开连接后再试一次。",
			" Este dispositivo se conecta a otro equipo.\n\n Por favor, inténtelo de nuevo después de desconectar.",
			" Dieses Gerät ist mit einem anderen Anschlussgeräten.\n\n Bitte versuchen Sie es nach dem Trennen.",
			" This device is connecting with another equipment.\n\n Please try again after disconnecting.",
			" Cet appareil se connecte à un autre équipement.\n\n S'il vous plaît essayer de nouveau après avoir débranché.",
			" Urządzenie łączy się z innego urządzenia.\n\n Spróbuj ponownie po odłączeniu."
	};

	/**
	 * Holds nine copies of one string that contains a newline, so indices 0 to 8 all return
	 * identical text, and 9 or more throws.
	 */
	String[] audioSetPowerOffMessages = {
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다.",
			"1분 후 오디오 세트의\n전원이 꺼집니다."
	};

	/**
	 * Has thirteen entries. The index 6 string differs from the English one at index 1.
	 */
	String[] standbyOnPromptMessages = {
			"App으로 전원ON을 할 수 있도록 설정 합니까?",
			"Now, Bluetooth Standby Setting is Off. Could you turn on the device from this application?",
			"機器のBluetoothスタンバイがオフです。Bluetoothスタンバイをオンにしますか？",
			"现在，蓝牙待机设置是关闭的。您可以从此应用程序打开设备吗?",
			"Ahora, la configuración En espera Bluetooth está desactivada. ¿Puede encender el dispositivo desde esta aplicación?",
			"Derzeit ist der Bluetooth-Standby deaktiviert. Möchten Sie das Gerät über diese Anwendung einschalten?",
			"App allows you to set the power ON to do?",
			"Le paramètre de veille du Bluetooth est à présent désactivé. Pourriez-vous mettre l'appareil en marche à l'aide de cette application\u00a0?",
			"Teraz Ustawienia Bluetooth gotowości jest wyłączony.\n Czy możesz włączyć urządzenie z tego wniosek?",
			"Impostazione standby Bluetooth attualmente disattivata.\n Riuscite ad accendere il dispositivo da questa applicazione?",
			"De Bluetoothstandby-instelling is nu uitgeschakeld.\n Kon u het apparaat via deze applicatie inschakelen?",
			"Настройка \"режим ожидания\" Bluetooth выключена.\n Не могли бы вы включить устройство из этого приложения?",
			"Nu är inställningen för Bluetooth standby av.\n Kan du starta enheten från den här applikationen?"
	};

	/**
	 * Read by index together with turnOnPromptEnd. At index 1 the two parts are "Do you want to
	 * turn on" and "your audio device?". At indices 2, 3 and 12 this string already holds the
	 * whole question, and the matching end is "".
	 */
	String[] turnOnPromptStart = {
			"오디오 세트의 전원을", "Do you want to turn on", "オーディオ機器の電源をオンにしますか?", "你想将你的音频设备上？", "¿Quieres encender ", "Möchten Sie auf Ihrem ", "Do you want to turn on", "Voulez-vous allumez", "Czy chcesz,", "Volete accendere", "Wilt u in te schakelen", "Вы хотите", "Vill du slå på ljudenheten?"
	};

	/**
	 * Has thirteen entries, matching turnOnPromptStart index for index. The strings at indices 2,
	 * 3 and 12 are empty because the start holds the full sentence there.
	 */
	String[] turnOnPromptEnd = {
			"켜시겠습니까?", "your audio device?", "", "", "el dispositivo de audio?", "Audio-Gerät zu verwandeln?", "your audio device?", "votre appareil audio?", " aby włączyć urządzenie audio?", "il dispositivo audio?", "op uw audio-apparaat?", "включить аудио устройство?", ""
	};

	/**
	 * Read by index together with turnOffPromptEnd. This string holds the whole question at
	 * indices 2, 3, 4, 6, 9, 10 and 12, while at indices 1 and 8 it stops at "Do you want to turn
	 * off".
	 */
	String[] turnOffPromptStart = {
			"오디오 세트의 전원을", "Do you want to turn off", "オーディオ機器の電源をオフにしますか? ", "您想关闭音频设备吗？", "¿Desea apagar su dispositivo de audio?", "Wollen Sie das", "Quer desligar o seu dispositivo audio?", "Voulez-vous éteindre", "Do you want to turn off", "Vuoi spegnere il dispositivo audio?", "Wilt u uw audio-apparaat uit te schakelen?", "Вы хотите", "Vill du stänga av ljudenheten?"
	};

	/**
	 * Has thirteen entries. Where the start holds the full question, the end is a single space at
	 * indices 2, 3, 4 and 6 but empty at 9, 10 and 12, so isEmpty() is false for the first group
	 * and true for the second.
	 */
	String[] turnOffPromptEnd = {
			"끄시겠습니까?", "your audio device?", " ", " ", " ", "Audiogerät ausschalten?", " ", "votre appareil audio\u00a0? ", "your audio device?", "", "", "выключить аудио устройство?", ""
	};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String [] exitConfirmMessages = {
			"App을 종료하시겠습니까?",
			"Are you sure you want to exit the Application?",
			"アプリを終了しますか?",
			"确实要退出该应用程序吗？",
			"¿Está seguro de que desea salir de la aplicación?",
			"Möchten Sie die Anwendung wirklich beenden?",
			"Quer sair da aplicação?",
			"Voulez-vous vraiment quitter l'application\u00a0?",
			"Czy na pewno chcesz zakończyć działanie aplikacji?",
			"Sei sicuro di voler uscire dall'applicazione?",
			"Weet u zeker dat u de toepassing wilt afsluiten?",
			"Выйти из приложения?",
			"Är du säker på att du vill avsluta programmet?"
	};

	/**
	 * Has thirteen entries. The string at index 4 ends in the middle of a sentence, and the
	 * sentence continues in exitConnectionWarningStart[4] and exitConnectionWarningEnd[4].
	 */
	String [] exitAppMessages = {
			"App을 종료하시겠습니까?",
			"Do you want to exit the app?",
			"アプリケーションを終了しますか?",
			"要退出应用软件吗？",
			"¿Desea salir de la aplicación? - Si sale de la",
			"Wollen Sie die App beenden?",
			"Quer sair da aplicação?",
			"Voulez-vous quitter l'application\u00a0?",
			"Do you want to exit the app?",
			"Vuoi uscire dall'app?",
			"Wilt u de app stoppen?",
			"Выйти из приложения?",
			"Vill du avsluta appen?"
	};

	/**
	 * Has nine entries, paired by index with exitConnectionWarningEnd. At index 4 this string is
	 * the middle part of a sentence that begins in exitAppMessages[4].
	 */
	String [] exitConnectionWarningStart = {
			"종료 시 Audio Set와의",
			"When you exit the app, connection",
			"アプリケーションを終了すると、オーディオ機器",
			"退出应用软件时，",
			"aplicación, se perderá la conexión a su",
			"Beim Beenden der App werden alle",
			"Quando sair da aplicação, a ligação com o",
			"Si vous quittez l'application, la connexion",
			"When you exit the app, connection"
	};

	/**
	 * Has nine entries, so only indices 0 to 8 are valid. Each string ends the sentence begun at
	 * the same index in exitConnectionWarningStart.
	 */
	String [] exitConnectionWarningEnd = {
			"연결이 끊어집니다.",
			"to your audio device will be lost",
			"への接続が切断されます。",
			"音频设备连接将消失。",
			"dispositivo de audio",
			"Verbindungen zum Audiogerät getrennt",
			"seu dispositivo audio vai ser perdida.",
			"avec votre appareil audio sera perdue.",
			"to your audio device will be lost"
	};

	/**
	 * Has nine entries. Indices 3 to 7 hold the same strings as exitConnectionWarningStart, while
	 * indices 0, 1, 2 and 8 carry the standby wording.
	 */
	String [] exitAudioWarningStart = {
			"종료하면 Audio Set도 STANDBY로",
			"When you exit the app, audio",
			"アプリケーションを終了すると、",
			"退出应用软件时，",
			"aplicación, se perderá la conexión a su",
			"Beim Beenden der App werden alle",
			"Quando sair da aplicação, a ligação com o",
			"Si vous quittez l'application, la connexion",
			"When you exit the app, audio"
	};

	/**
	 * Has nine entries, paired with exitAudioWarningStart. Indices 3 to 7 hold the same strings as
	 * exitConnectionWarningEnd.
	 */
	String [] exitAudioWarningEnd = {
			"됩니다. 하시겠습니까?",
			"equipment will also be STANDBY.",
			"オーディオ機器への接続が切断されます。",
			"音频设备连接将消失。",
			"dispositivo de audio",
			"Verbindungen zum Audiogerät getrennt",
			"seu dispositivo audio vai ser perdida.",
			"avec votre appareil audio sera perdue.",
			"equipment will also be STANDBY."
	};


	/********** region [Left SlideMenu Option Text] *******************************************************************/
	String[] addPlaylistLabels = {"재생목록 추가", "Add Playlist...", "プレイリストを追加", "添加播放列表", "Añadir Lista Reproducción...", "Liste hinzufügen...", "Add Playlist", "Nouvelle liste...", "Dodaj Listę odtwarzania...", "Nuova Playlist ...", "Voeg Afspeellijst Toe ...", "Добавить список\nвоспроизведения", "Lägg till spellista ..."};
	/**
	 * Has nine entries, indices 0 to 8 only.
	 */
	String[] copyCurrentSongLabels = {"현재 재생 곡 복사", "Copy current song", "この曲をコピー", "复制当前音乐", "Copiar canción actual", "Aktuellen Titel kopieren", "Copiar a música actual", "Copier la chanson en cours", "Copy current song"};
	/**
	 * Has nine entries, so indices above 8 throw ArrayIndexOutOfBoundsException.
	 */
	String[] copyFolderLabels = {"폴더 복사", "Copy Folder", "フォルダーをコピー", "复制文件夹", "Copiar carpeta", "Ordner kopieren", "Copiar pasta", "Copier le dossier", "Copy Folder"};
	/**
	 * Has nine entries, so only indices 0 to 8 are valid.
	 */
	String[] copyAllLabels = {"전체 복사", "Copy All", "すべてをコピー", "全部复制", "Copiar todo", "Alle kopieren", "Copiar Todos", "Tout copier", "Copy All"};

	/**
	 * Has nine entries, so any language index from 9 to 12 is out of range.
	 */
	String[] copyingLabels = {"복사중...", "Copying...", "コピー中...", "正在复制...", "Copiando...", "Kopieren...", "A Copiar...", "Copie en cours...", "Copying..."};
	/**
	 * Has nine entries, the same strings as songsMultipleLabels, stored in a separate array.
	 */
	String[] multipleSongsLabels = {"곡", "Songs", "曲", "多个音乐", "Canciones", "Titel", "Músicas", "Chansons", "Songs"};

	/**
	 * Has nine entries. Indices 1 and 8 hold the same English text.
	 */
	String[] copySuccessMessages = {"선택한 아이템이 복사되었습니다", "The selected items are copied", "選択されたアイテムがコピーされました。", "复制选定项目", "Los elementos seleccionados se han copiado", "Die gewählten Einträge werden kopiert", "Os itens seleccionados foram copiados", "Les éléments sélectionnés sont copiés.", "The selected items are copied"};
	/**
	 * Has nine entries, so only indices 0 to 8 are valid.
	 */
	String[] copyCanceledMessages = {"복사가 취소 되었습니다.", "The copy has been canceled", "복사가 취소 되었습니다.", "복사가 취소 되었습니다.", "복사가 취소 되었습니다.", "복사가 취소 되었습니다.", "복사가 취소 되었습니다.", "복사가 취소 되었습니다.", "The copy has been canceled"};

	/**
	 * Has nine entries. It matches scanLabels except at index 4 ("Escanee" against "Explorar") and
	 * index 8 ("Scan" against "Skanuj").
	 */
	String[] scanAltLabels = {"검색", "Scan", "スキャン", "扫描", "Escanee", "Scannen", "Pesquise", "Analyser", "Scan"};

	/**
	 * Has nine entries, so indices 9 to 12 throw ArrayIndexOutOfBoundsException.
	 */
	String[] initialScanLabels = {"초기 검색", "Initial scan", "初期スキャン", "初始化扫描", "Escáneo inicial", "Erster Scan", "Pesquisa inicial", "Analyse initiale", "Initial scan"};

	/**
	 * Has thirteen entries, matched by index with offLabels for a two-state setting.
	 */
	String[] onLabels = {"켜기", "On","オン","打开","Encendido","Ein","Ligar","Marche","On","Acceso","Aan","Вкл.","På"};
	/**
	 * Has thirteen entries, so it covers the same indices as onLabels.
	 */
	String[] offLabels = {"끄기", "Off","オフ","关","Desactivado","Aus","Desligar","Arrêt","Wył.","Spento","Uit","Выкл.","Av"};

	/**
	 * Has thirteen entries, matched by index with noLabels.
	 */
	String[] yesLabels = {"예", "Yes","はい","是","Sí","Ja","Sim","Oui","Tak","Sì","Ja","Да","Ja"};
	/**
	 * Has thirteen entries, so it covers the same indices as yesLabels.
	 */
	String[] noLabels = {"아니오", "No","いいえ","否","No","Nein","Desligar","Non","Nie","No","Nee","Нет","Nej"};

	/**
	 * Has nine entries and is paired by index with fullScreenLabels, which also has nine.
	 */
	String[] originalScreenLabels = {"기본 해상도로 보기", "Original Screen", "元の画面", "原始屏幕", "Pantalla original", "Originalbild", "Ecrã original", "Écran original", "Ekran pierwotny"};
	/**
	 * Has nine entries, so a language index above 8 throws here just as in originalScreenLabels.
	 */
	String[] fullScreenLabels = {"내 기기 해상도로 확대", "Full Screen", "フルスクリーン", "全屏", "Pantalla completa", "Vollbild", "Ecrã completo", "Plein écran", "Pełny ekran" };

	/********** endregion *********************************************************************************************/
	/********** region [Playlist Option Warning Text] *****************************************************************/
	String[] noPlaylistMessages = {
			"플레이 리스트가 없습니다.\n플레이리스트를 추가해주세요.",
			"There is no playlist. Please add playlist.",
			"プレイリストがありません。 プレイリストを追加して下さい。",
			"无播放列表。请添加播放列表。",
			"No hay ninguna lista de reproducción. Añada una lista de reproducción",
			"Keine Wiedergabeliste vorhanden. Fügen Sie eine Wiedergabeliste.",
			"There is no playlist. Please add playlist.",
			"Il n'y a aucune liste de lecture. Ajoutez une liste de lecture.",
			"Brak listy odtwarzania. Dodaj listę odtwarzania.",
			"Nessuna playlist disponibile. Aggiungi una playlist.",
			"Er is geen afspeellijst. Voeg afspeellijst toe.",
			"Список воспроизведения отсутствует. Добавьте список воспроизведения.",
			"Det finns ingen spellista. Lägg till en spellista."
	};

	/**
	 * Has nine entries, while noPlaylistMessages above it covers all thirteen indices.
	 */
	String[] noPlaylistLabels = {
			"플레이 리스트가 없습니다.",
			"There is no playlist",
			"再生リストがありません。",
			"无播放列表",
			"No hay ninguna lista de reproducción",
			"Keine Playliste vorhanden",
			"Não há lista de reprodução",
			"Aucune liste d'écoute",
			"There is no playlist"
	};

	/**
	 * Has nine entries, paired by index with addPlaylistHintParts. At several indices the sentence
	 * is split, for example index 7 reads "Ajoutez une liste d'écoute en" here and "appuyant sur
	 * la touche \"Option\"." there.
	 */
	String[] addPlaylistHintMessages = {
			"옵션키를 누르고 플레이리스트를",
			"Please add playlist by pressing \"Option\" key",
			"「オプション」ボタンを選択して。",
			"请按“选项”键添加播放列表",
			"- Por favor, añada una lista de",
			"Bitte zum Hinzufügen einer Playliste",
			"Por favor adicione lista de reprodução ao pressionar a tecla \"Opção\"",
			"Ajoutez une liste d'écoute en",
			"Please add playlist by pressing \"Option\" key"
	};

	/**
	 * Has nine entries. The strings at indices 1, 3 and 8 are a single space, at index 6 it is
	 * empty, and only the rest carry the second half of the hint.
	 */
	String[] addPlaylistHintParts = {
			"추가해주세요.",
			" ",
			"再生リストを追 加してください。",
			" ",
			"reproducción pulsando \n\nla tecla \"Opción\"",
			"auf \"Optionen\" drücken",
			"",
			"appuyant sur la touche \"Option\".",
			" "
	};

	/**
	 * Has thirteen entries. The strings at indices 0, 1, 6 and 9 to 12 contain "\n\n" breaks,
	 * while those at 2 to 5, 7 and 8 are single lines.
	 */
	String[] noSongsInPlaylistMessages = {
			"등록된 곡이 없습니다.\n\n 플레이 리스트에 추가해 주세요.",
			"No Songs in currently playlist \n\nPlease go to Song list, press \"Add\"\n\n key to add songs to your playlist",
			"プレイリストに曲がありません。曲リストから「追加」ボタンを選択して、プレイリストに曲を追加してください。",
			"当前播放列表中无歌曲。请转到歌曲列表，按下“添加”键将歌曲添加到播放列表。",
			"No hay ninguna canción en la lista de reproducción actual. Vaya a la lista de canciones y pulse la tecla \"Añadir\" para añadir canciones a la lista de reproducción.",
			"Die aktuelle Wiedergabeliste enthält keine Titel. Wechseln Sie zur Titelliste, drücken Sie die Taste \"hinzufügen\", um Titel zur Wiedergabeliste hinzuzufügen.",
			"Não existem músicas na lista de\n\nreprodução actual Por favor vá até\n\nlista de Músicas, seleccione a tecla\n\n \"Opção\" para adicionar músicas\n\nà sua lista de reprodução",
			"Aucun morceau dans la liste de lecture actuelle. Allez dans la liste Morceaux, appuyez sur la touche \"ajouter\" pour ajouter des morceaux à votre liste de lecture.",
			"Wybrana lista odtwarzania nie zawiera utworów. Przejdź do listy utworów i naciśnij przycisk \"Dodaj\", aby dodać utwory do swojej listy odtwarzania.",
			"Nessun brano nella playlist corrente.\n\n Torna all'elenco dei brani e premi il tasto \"Aggiungi\" per aggiungere i brani alla playlist.",
			"Geen nummers in de huidige afspeellijst.\n\n Ga naar de nummerlijst, druk op de toets \"Voeg\" om nummers aan de afspeellijst toe te voegen.",
			"Композиции в списке воспроизведения отсутствуют.\n\n Перейдите к списку композиций, нажмите кнопку \"Добавить\" и добавьте композиции в список воспроизведения.",
			"Inga låtar i spellistan för tillfället.\n\n Gå till låtlistan och tryck på knappen \"Lägg till\" för att lägga till låtar i spellistan."
	};

	String[] connectingAltLabels = {
			"연결중...",
			"Connecting...",
			"機器に接続しています...",
			"正在连接...",
			"Conectando...",
			"Verbindung wird hergestellt...",
			"A ligar...",
			"Connexion en cours...",
			"\u200eTrwa łączenie...",
			"Connessione in corso...",
			"Aan het verbinden...",
			"Подключение...",
			"Ansluter..."
	};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] addAppLabels = {
			"앱 추가하기",
			"Add App...",
			"アプリを追加",
			"添加应用列表",
			"Añadir aplicación...",
			"App hinzufügen...",
			"Add App...",
			"Ajouter une application...",
			"Dodaj aplikację...",
			"Aggiungi app...",
			"Voeg app...",
			"Добавить приложение...",
			"Lägg till app..."
	};

	/**
	 * All thirteen entries are identical, so the index affects only the bounds check.
	 */
	String[] downloadedLabels = {
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded",
			"Downloaded"
	};

	/**
	 * All thirteen entries are identical, so any index from 0 to 12 gives the same label.
	 */
	String[] systemAppLabels = {
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App",
			"System App"
	};

	/**
	 * All thirteen entries are the same string.
	 */
	String[] copyrightLabels = {
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp.",
			"Copyright © 2017 Acme Audio Corp."
	};

	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold the same English text.
	 */
	String[] googlePlayLinkLabels = {
			"Link to Google Play",
			"Link to Google Play",
			"Google Playへのリンク",
			"链接到 Google Play",
			"Link a Google Play",
			"Link zum Google Play",
			"Link to Google Play",
			"Lien vers l'Google Play",
			"Link To Google Play",
			"Collegamento a Google Play",
			"Koppeling Naar de Google Play",
			"Ссылка на Google Play",
			"Länk till Google Play"
	};

	/**
	 * Has thirteen entries, with the same English text at indices 0, 1 and 6.
	 */
	String[] amazonAppstoreLinkLabels = {
			"Link to Amazon Appstore",
			"Link to Amazon Appstore",
			"Amazon Appstoreへのリンク",
			"链接到Amazon Appstore",
			"Link a Amazon Appstore",
			"Link zum Amazon Appstore",
			"Link to Amazon Appstore",
			"Lien vers l'Amazon Appstore",
			"Link To Amazon Appstore",
			"Collegamento a Amazon Appstore",
			"Koppeling Naar de Amazon Appstore",
			"Ссылка на Amazon Appstore",
			"Länk till Amazon Appstore"
	};

	/**
	 * This array and the five region arrays after it each hold thirteen entries, so one index
	 * selects the same language across all six.
	 */
	String[] regionAsiaLabels = {
			"Asia (except China)",
			"Asia (except China)",
			"(中国を除く)アジア",
			"亚洲(除中国外)",
			"Asia (excepto China)",
			"Asien (außer China)",
			"Asia (except China)",
			"Asie (sauf la Chine)",
			"Azja (z wyjątkiem Chin)",
			"Asia (tranne la Cina)",
			"Azië (behalve China)",
			"Азия (за исключением Китая)",
			"Asien (utom Kina)"
	};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] regionChinaLabels = {
			"China",
			"China",
			"中国",
			"中国",
			"China",
			"China",
			"China",
			"Chine",
			"Chiny",
			"Porcellana",
			"China",
			"Китай",
			"Kina"
	};

	/**
	 * Has thirteen entries, so every language index from 0 to 12 is valid.
	 */
	String[] regionEuropeLabels = {
			"Europe",
			"Europe",
			"ヨーロッパ",
			"欧洲",
			"Europa",
			"Europa",
			"Europe",
			"Europe",
			"Europa",
			"Europa",
			"Europa",
			"Европа",
			"Europa"
	};

	/**
	 * Has thirteen entries. Indices 0, 1, 6 and 10 hold the same English text.
	 */
	String[] regionNorthAmericaLabels = {
			"North America",
			"North America",
			"北米",
			"北美",
			"América del norte",
			"Nordamerika",
			"North America",
			"Amérique du Nord",
			"Ameryka Północna",
			"America del Nord",
			"North America",
			"Северная Америка",
			"Nordamerika"
	};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] regionBrazilLabels = {
			"Brazil",
			"Brazil",
			"ブラジル",
			"巴西",
			"Brasil",
			"Brasilien",
			"Brazil",
			"Brésil",
			"Brazylia",
			"Brasile",
			"Brazilië",
			"Бразилия",
			"Brasilien"
	};

	/**
	 * Has thirteen entries, so every language index from 0 to 12 is valid.
	 */
	String[] regionJapanLabels = {
			"Japan",
			"Japan",
			"日本",
			"日本",
			"Japón",
			"Japan",
			"Japan",
			"Japon",
			"Japonia",
			"Giappone",
			"Japan",
			"Япония",
			"Japan"
	};

	/**
	 * Has thirteen entries. Indices 1, 2 and 5 to 12 all hold "OK".
	 */
	String[] okLabels = {"확인", "OK", "OK", "确定", "Aceptar", "OK", "OK", "OK", "OK", "OK", "OK", "OK", "OK"};
	/**
	 * Has thirteen entries. The string at index 10 starts with a space, which is part of the text.
	 */
	String[] cancelLabels = {"취소", "Cancel", "キャンセル", "取消", "Cancelar", "Abbrechen", "Cancelar", "Annuler", "Anuluj", "Annulla", " Annuleer", "Отмена", "Avbryt"};
	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] dismissLabels = {"Dismiss", "Dismiss", "キャンセル", "关闭", "Descartar", "Weiter", "Dismiss", "Ok", "Odrzuć", "Rimuovere", "OK", "Закрыть", "Avfärda"};
	/**
	 * Has thirteen entries. The string at index 6 equals scanVerbLabels[6].
	 */
	String[] rescanLabels = {"재검색", "Rescan", "再スキャン", "重新扫描", "Volver a explorar", "Neu scannen", "Pesquise", "Réanalyser", "Skanuj ponownie", "Cerca di nuovo", "Opnieuw scannen", "Повторное сканирование", "Sök igen"};
	/**
	 * Has thirteen entries, so every language index from 0 to 12 is valid.
	 */
	String[] retryLabels = {"재시도", "Retry", "再試行する", "重试", "Reintentar", "Nochmals", "Tente de novo", "Réessayer", "Reessayer", "Riprova", "Opnieuw proberen", "Повторите", "Försök igen"};
	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] closeLabels = {"닫기", "Close", "閉じる", "关闭", "Cerrar", "Schließen", "Fech", "Fermer", "Zamknij", "Chiudi", "Sluiten", "Закрыть", "Stäng"};
	/**
	 * Has thirteen entries. Its first nine are the same strings as scanLabels.
	 */
	String[] scanVerbLabels = {"검색", "Scan", "スキャン", "扫描", "Explorar", "Scannen", "Pesquise", "Analyser", "Skanuj", "Cerca", "Scannen", "Сканирование", "Sök"};

	/********** endregion *********************************************************************************************/
	/********** region [Sub Menu Text] ********************************************************************************/
	String[] songsPlainLabels = {"Songs", "Songs", "曲", "歌曲", "Canciones", "Titel", "Songs", "Chansons", "Piosenki", "Brani", "Titel", "Песни", "Låtar"};
	/**
	 * Has thirteen entries, the same strings as artistsLabels, stored in a separate array.
	 */
	String[] artistsPlainLabels = {"Artists", "Artists", "アーティスト", "表演者", "Artistas", "Künstler", "Artists", "Artistes", "Artyści", "Artisti", "Artiesten", "Артисты", "Artister"};
	/**
	 * Has thirteen entries, the same strings as albumsLabels.
	 */
	String[] albumsPlainLabels = {"Albums", "Albums", "アルバム", "专辑", "Álbumes", "Alben", "Albums", "Albums", "Albumy", "Album", "Albums", "Альбомы", "Album"};
	/**
	 * Has nine identical entries, so only indices 0 to 8 are valid, and all of them give the same
	 * text.
	 */
	String[] artistsAlbumsLabels = {"Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums", "Artists/Albums"};
	/**
	 * Has thirteen entries, the same strings as playlistsLabels.
	 */
	String[] playlistsPlainLabels = {"Playlists", "Playlists", "プレイリスト", "播放列表", "Playlists","Playlists","Playlists","Playlists","Playlists","Playlist","Afspeellijst", "Плейлисты", "Spellistor"};
	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] deleteLabels = {"삭제", "Delete", "削除", "删除", "Borrar", "Löschen", "Apagar", "Effacer", "Usuń", "Elimina", "Verwijder", "Удалить", "Ta bort"};
	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold English.
	 */
	String[] bluetoothSetupLabels = {"Bluetooth Setup","Bluetooth Setup","Bluetooth設定","蓝牙设置","Ajustes de Bluetooth","Bluetooth-Einstellungen","Bluetooth Setup","Paramètres Bluetooth","Ustawienia Bluetooth","Impostazioni Bluetooth","Bluetooth-instellingen","Настройки Bluetooth","Bluetooth-inställningar"};
	/**
	 * Has thirteen entries. The strings at indices 5, 7 and 10 end with three spaces, which count
	 * toward their length and measured width.
	 */
	String[] connectLabels = {"장치 연결", "Connect", "接続する", "连接", "Conectar", "Verbinden   ", "Ligar", "Connecter   ", "Podłącz", "Connetti", "Verbinden   ", "Подключиться", "Anslut"};
	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] pairingSetupLabels = {"Pairing Setup","Pairing Setup","ペアリング設定","配对设置","Configuración Pairing","Pairing-Setup","Pairing setup","Configuration d'appairage","Parowanie Instalator","Installazione Pairing","Koppelingsinstellingen","Hастройка Соприжение","Inställningar för parkoppling"};
	/**
	 * Has thirteen entries and matches settingsLabels except at index 7. The string at index 4
	 * keeps its trailing space here as well.
	 */
	String[] settingsPlainLabels = {"설정", "Settings", "設定", "设置", "Ajustes ", "Einstellungen", "Settings", "Réglages", "Ustawienia", "Impostazioni", "Instellingen", "Настройки", "Inställningar"};
	/********** endregion *********************************************************************************************/
	/********** region [ETC Text] *************************************************************************************/

	String[] usbStoragePromptMessages = {
			"녹음파일 저장을 위한\nUSB를 연결해주세요",
			"Please connect a USB storage device to\nstore recorded files",
			"録画したファイルを保存するUSB機器を接続してください。",
			"请连接USB存储设备去存储录音文件",
			"Por favor, conecte un dispositivo de\nalmacenamiento USB para almacenar los\narchivos grabados",
			"Bitte Speichern von Aufnahmedateien\nein USB-Speichergerät anschließen",
			"Por favor ligue um dispositivo de armazenamento\nUSB para armazenar ficheiros gravados",
			"Raccorder un périphérique de stockage USB\npour\nstocker les fichiers enregistrés.",
			"Please connect a USB storage device to\nstore recorded files"
	};

	/**
	 * Has nine entries. Embedded "\n" characters set where each message breaks into lines.
	 */
	String[] sdStoragePromptMessages = {
			"녹음파일 저장을 위한\nSD를 연결해주세요",
			"Please connect a SD storage device to\nstore recorded files",
			"録画したファイルを保存するSD機器を接続してください。",
			"请连接SD存储设备去存储录音文件",
			"Por favor, conecte un dispositivo de\nalmacenamiento SD para almacenar los\narchivos grabados",
			"Bitte Speichern von Aufnahmedateien\nein SD-Speichergerät anschließen",
			"Por favor ligue um dispositivo de armazenamento\nSD para armazenar ficheiros gravados",
			"Raccorder un périphérique de stockage SD\npour\nstocker les fichiers enregistrés.",
			"Please connect a SD storage device to\nstore recorded files"
	};

	/**
	 * Has nine entries. Indices 1 to 8 all hold the same English prompt.
	 */
	String[] playlistNamePromptLabels = {
			"이름을 입력해 주세요.",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name",
			"Please Enter Playlist Name"
	};

	/**
	 * Has thirteen entries. The strings at indices 9 and 10 contain a newline and show on two
	 * lines where line breaks are honored.
	 */
	String[] noDeviceConnectedLabels = {
			"연결 장치 없음",
			"No Device Connected",
			"未接続",
			"无连接的设备",
			"Ningún dispositivo conectado",
			"Kein Gerät verbunden",
			"S/ disp. Ligado",
			"Aucun appareil connecté",
			"Nie podłączono urządzenia",
			"Nessun dispositivo\nconnesso",
			"Geen apparaat\naangesloten",
			"Нет подключенных устройств",
			"Ingen enhet ansluten"
	};

	/**
	 * Has thirteen entries, one for each index from 0 to 12.
	 */
	String[] disconnectLabels = {
			"연결 끊기",
			"Disconnect",
			"接続を終了",
			"断开",
			"Desconectar",
			"Trennen",
			"Desligar",
			"Déconnecter",
			"Odłącz",
			"Disconnetti",
			"Ontkoppelen",
			"Отключиться",
			"Koppla från"
	};

	/**
	 * Has nine entries. It is the singular form that pairs by index with songsMultipleLabels, and
	 * indices 0, 2 and 5 hold the same text in both arrays.
	 */
	String[] songSingularLabels = {"곡", "Song", "曲", "音乐", "Canción", "Titel", "Música", "Chanson", "Song"};
	/**
	 * Has nine entries, the same strings as multipleSongsLabels.
	 */
	String[] songsMultipleLabels = {"곡", "Songs", "曲", "多个音乐", "Canciones", "Titel", "Músicas", "Chansons", "Songs"};

	/**
	 * Has thirteen entries. The string at index 6 ends with a space.
	 */
	String[] appRunningMessages = {
			"App이 실행되었습니다",
			"App is running now",
			"アプリを起動しています...",
			"应用程序正在运行",
			"La aplicación se está ejecutando",
			"App wird ausgeführt",
			"Aplicação a ser executado ",
			"L'application est en cours de fonctionnement",
			"Aplikacja jest uruchomiona",
			"L'app è in esecuzione",
			"App is nu gestart",
			"Приложение запущено",
			"Appen körs"
	};

	/**
	 * Has thirteen entries. Indices 0, 1, 2, 5, 6 and 10 hold the same English text.
	 */
	String[] quickSelectLabels = {
			"Quick Select",
			"Quick Select",
			"Quick Select",
			"快速选择",
			"Selec. Rápida",
			"Quick Select",
			"Quick Select",
			"Sélect. Rapide",
			"Szybki wybór",
			"Selezione rapida",
			"Quick Select",
			"Быстрый выбор",
			"Snabbval"
	};

	/**
	 * Has thirteen entries. Indices 0, 1 and 6 hold the same English text.
	 */
	String[] storagePermissionMessages = {
			"To function properly, Acme 500 Series Remote app needs your permission. Go to Settings to allow \"Storage\" permission for Acme 500 Series Remote app.",
			"To function properly, Acme 500 Series Remote app needs your permission. Go to Settings to allow \"Storage\" permission for Acme 500 Series Remote app.",
			"正しく機能するためには、モバイルデバイスの設定からAcme 500 Series Remoteアプリにストレージアクセスの権限を許可してください。",
			"要正常运作，Acme 500 Series Remote应用程序需要您的许可。 请转到设置页面允许Acme 500 Series Remote应用程序的“存储”权限。",
			"Para funcionar correctamente, la aplicacion Acme 500 Series Remote requiere su permiso. Vaya a Ajustes para configurar un permiso de \"almacenamiento\" para la aplicación Acme 500 Series Remote.",
			"Um ordnungsgemäß zu funktionieren, benötigt die Acme 500 Series Remote App Ihre Zustimmung, um auf den Speicher zugreifen zu können. Gehen SIe in die Einstellungen Ihres Gerätes und erlauben Sie der Acme 500 Series Remote App den Zugriff auf den Speicher (STORAGE).",
			"To function properly, Acme 500 Series Remote app needs your permission. Go to Settings to allow \"Storage\" permission for Acme 500 Series Remote app.",
			"Pour fonctionner correctement, l'application Acme 500 Series Remote a besoin de votre permission. Allez dans Paramètres autoriser Acme 500 Series Remote à stocker \"Storage\".",
			"Aby Acme 500 Series Remote funkcjonował poprawnie, aplikacja Acme 500 Series Remote wymaga twojej zgody. Idź do Ustawień, aby umożliwić \"Storage\" dla aplikacji Acme 500 Series Remote.",
			"Per funzionare adeguatamente, la app Acme 500 Series Remote ha bisogno del tuo permesso. Vai a Impostazioni per abilitare il permesso per la voce \"Memorizza\" per l'app Acme 500 Series Remote.",
			"Om goed te functioneren heeft de Acme 500 Series Remote-app je toestemming nodig. Ga naar \"Instellingen\" om opslagtoestemming voor de Acme 500 Series Remote-app toe te staan.",
			"Для того, чтобы функционировать должным образом, Приложение Acme 500 Series Remote  запрашивает вашего разрешения. Перейдите в раздел Настройки, чтобы получить \"Storage\" разрешение на использование Приложения Acme 500 Series Remote.",
			"För att Acme 500 Series Remote ska fungera korrekt måste du ge appen ytterligare behörighet. Gå till Inställningar och ge Acme 500 Series Remote-appen lagringsbehörighet."
	};

	/**
	 * Has a single entry, so only index 0 is valid. Reading it with any other language index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	String[] mediaControlPermissionMessages = {
			"Depending on call status, permission is required to control the media player."
	};

	/**
	 * Has one entry, so only index 0 is valid.
	 */
	String[] mediaLibraryPermissionMessages = {
			"Permission is required to access the media library."
	};

	/**
	 * Has one entry whose text equals the entries of mediaControlPermissionMessages and
	 * callStatusPermissionMessages.
	 */
	String[] mediaPlayerPermissionMessages = {
			"Depending on call status, permission is required to control the media player."
	};

	/**
	 * Has one entry, so only index 0 is valid, and its text is the same as the one above.
	 */
	String[] callStatusPermissionMessages = {
			"Depending on call status, permission is required to control the media player."
	};

	/**
	 * Color.rgb stores alpha 255 in the top byte, so this value packs to 0xFFFFFFFF, which is -1
	 * as a Java int.
	 */
	int whiteColor = Color.rgb(255, 255, 255);
	/**
	 * Packs to 0xFF3A3A3A, fully opaque.
	 */
	int darkGrayColor = Color.rgb(58, 58, 58);
	/**
	 * An alpha of 255 with zero channels gives 0xFF000000, the same int as Color.rgb(0, 0, 0).
	 */
	int blackColor = Color.argb(255, 0, 0, 0);
	/**
	 * An alpha of 100 out of 255 is about 39 percent opaque, and the value packs to 0x64000000.
	 */
	int translucentBlackColor = Color.argb(100, 0, 0, 0);
	/**
	 * Packs to 0xFF8790A6.
	 */
	int slateColor = Color.rgb(135, 144, 166);
	/**
	 * All four channels are 0, so the int is 0, which is fully transparent.
	 */
	int transparentColor = Color.argb(0, 0, 0, 0);
	/**
	 * Packs to 0xFFE0E0E0.
	 */
	int lightGrayColor = Color.rgb(224, 224, 224);
	/**
	 * The same int as whiteColor, -1.
	 */
	int whiteBackgroundColor = Color.rgb(255, 255, 255);
	/**
	 * Packs to 0xFFB8C5D1. steelBlueGrayAltColor, borderGrayColor and steelBlueGrayAlt3Color to
	 * Alt5Color hold this same value.
	 */
	int steelBlueGrayColor = Color.rgb(184, 197, 209);
	/**
	 * An alpha of 76 out of 255 is about 30 percent opaque, and the value packs to 0x4CB8C5D1.
	 */
	int translucentSteelColor = Color.argb(76, 184, 197, 209);
	/**
	 * Equal to steelBlueGrayColor, 0xFFB8C5D1.
	 */
	int steelBlueGrayAltColor = Color.rgb(184, 197, 209);
	/**
	 * Equal to translucentSteelColor, 0x4CB8C5D1.
	 */
	int translucentSteelAltColor = Color.argb(76, 184, 197, 209);
	/**
	 * Packs to 0xFF6C728C.
	 */
	int mutedPurpleColor = Color.rgb(108, 114, 140);
	/**
	 * Equal to steelBlueGrayColor.
	 */
	int borderGrayColor = Color.rgb(184, 197, 209);
	/**
	 * Packs to 0xFFE6EFF4. This differs from the paleBlueAlt colors, which are 0xFFD2E1EF.
	 */
	int paleBlueColor = Color.rgb(230, 239, 244);
	/**
	 * Packs to 0xFFB0B9D0, the same int as periwinkleAltColor, periwinkleAlt2Color and
	 * periwinkleAlt3Color.
	 */
	int periwinkleColor = Color.rgb(176, 185, 208);
	/**
	 * Equal to periwinkleColor.
	 */
	int periwinkleAltColor = Color.rgb(176, 185, 208);
	/**
	 * Equal to periwinkleColor.
	 */
	int periwinkleAlt2Color = Color.rgb(176, 185, 208);
	/**
	 * Packs to 0xFFD3DCE1, the same int as lightSteelAltColor.
	 */
	int lightSteelColor = Color.rgb(211, 220, 225);
	/**
	 * Equal to steelBlueGrayColor.
	 */
	int steelBlueGrayAlt3Color = Color.rgb(184, 197, 209);
	/**
	 * Packs to 0xFFD2E1EF. Every paleBlueAlt field through Alt7 holds this same value.
	 */
	int paleBlueAltColor = Color.rgb(210, 225, 239);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt2Color = Color.rgb(210, 225, 239);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt3Color = Color.rgb(210, 225, 239);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt4Color = Color.rgb(210, 225, 239);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt5Color = Color.rgb(210, 225, 239);
	/**
	 * Packs to 0xFFEB7906.
	 */
	int orangeColor = Color.rgb(235, 121, 6);
	/**
	 * Equal to steelBlueGrayColor.
	 */
	int steelBlueGrayAlt4Color = Color.rgb(184, 197, 209);
	/**
	 * Equal to periwinkleColor.
	 */
	int periwinkleAlt3Color = Color.rgb(176, 185, 208);
	/**
	 * Equal to steelBlueGrayColor.
	 */
	int steelBlueGrayAlt5Color = Color.rgb(184, 197, 209);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt6Color = Color.rgb(210, 225, 239);
	/**
	 * Equal to paleBlueAltColor.
	 */
	int paleBlueAlt7Color = Color.rgb(210, 225, 239);
	/**
	 * Packs to 0xFF919AB0, the same int as grayBlueAltColor.
	 */
	int grayBlueColor = Color.rgb(145, 154, 176);
	/**
	 * An alpha of 76 is about 30 percent opaque over the grayBlueColor channels, giving
	 * 0x4C919AB0.
	 */
	int translucentGrayBlueColor = Color.argb(76, 145, 154, 176);
	/**
	 * Equal to grayBlueColor.
	 */
	int grayBlueAltColor = Color.rgb(145, 154, 176);
	/**
	 * Equal to lightSteelColor.
	 */
	int lightSteelAltColor = Color.rgb(211, 220, 225);

	/**
	 * Three doubles shared across the app, all 0.0 until set: [0] display scale, [1] language
	 * index, [2] vibrate flag (1.0 or 0.0). The array is shared and its elements can be written, and
	 * any write changes the value every reader sees.
	 */
	double[] sharedSettings = {0, 0, 0};

	/**
	 * The x and y screen origin offset, both 0 until set. A shared, writable array like sharedSettings.
	 */
	int [] screenOriginOffset = {0, 0};

	/**
	 * Holds two empty strings, so only indices 0 and 1 are valid, unlike the thirteen-entry
	 * emptyLabels.
	 */
	String[] emptyStringPair = { "", "" };

}
