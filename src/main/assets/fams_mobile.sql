-- Schema of the analysis "fams_mobile": the files and items the app reads and writes, in plain SQL.
-- Each database (fats_p and each account's) is created with all of it.
CREATE TABLE tbl_accounts (account_email TEXT, account_pword TEXT, account_enable INTEGER DEFAULT 1);
CREATE TABLE tbl_devices (dev_sys_identifier TEXT, dev_sys_model TEXT, dev_sys_manu TEXT, dev_creation TEXT, dev_expiry TEXT, dev_enable INTEGER DEFAULT 1, account_email TEXT, payment_id TEXT);
CREATE TABLE tbl_payments (payment_id TEXT, payment_date TEXT, dev_sys_identifier TEXT);
CREATE TABLE tbl_smtp (smtp_email TEXT, smtp_pword TEXT, smtp_address TEXT, smtp_port INTEGER, otp_duration INTEGER);
CREATE TABLE tbl_class (tbl_classID INTEGER PRIMARY KEY AUTOINCREMENT, class_code TEXT, class_name TEXT);
CREATE TABLE tbl_category (tbl_categoryID INTEGER PRIMARY KEY AUTOINCREMENT, class_code TEXT, category_code TEXT, category_name TEXT);
CREATE TABLE tbl_type (tbl_typeID INTEGER PRIMARY KEY AUTOINCREMENT, class_code TEXT, category_code TEXT, type_code TEXT, type_name TEXT, is_serial INTEGER, type_count INTEGER DEFAULT 0);
CREATE TABLE tbl_location (tbl_locationID INTEGER PRIMARY KEY AUTOINCREMENT, location_code TEXT, location_name TEXT);
CREATE TABLE tbl_costcode (tbl_costcodeID INTEGER PRIMARY KEY AUTOINCREMENT, cost_code TEXT, cost_name TEXT);
CREATE TABLE tbl_master (tbl_masterID INTEGER PRIMARY KEY AUTOINCREMENT, asset_code TEXT, location_code TEXT, asset_serial TEXT, asset_stat INTEGER, class_code TEXT, category_code TEXT, type_code TEXT, emp_num TEXT);
CREATE TABLE tbl_employee (emp_email TEXT, emp_pword TEXT, emp_enable INTEGER DEFAULT 1);
