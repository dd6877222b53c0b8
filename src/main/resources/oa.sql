-- 表结构和初始数据；每次连接都运行，所以只建不存在的表，初始数据按主键合并
-- 栏目：LMFID 上级栏目，SWLB 事务类别
CREATE TABLE IF NOT EXISTS LM (LMID INT PRIMARY KEY, LMMC VARCHAR(50), LMFID INT, SWLB VARCHAR(10));
MERGE INTO LM VALUES (1, '流程管理', 0, ''), (2, '流程模板', 1, 'LC'), (3, '流程审批', 1, 'LC'), (4, '新闻发布', 0, 'XW');

-- 栏目管理员
CREATE TABLE IF NOT EXISTS LMGL (LMID INT, YGID INT, PRIMARY KEY (LMID, YGID));
MERGE INTO LMGL VALUES (2, 1), (3, 2), (4, 2);

-- 部门、职务、员工；PFLJ 皮肤目录
CREATE TABLE IF NOT EXISTS BM (BMID INT PRIMARY KEY, BMBH INT, BMMC VARCHAR(50));
MERGE INTO BM VALUES (1, 1, '办公室'), (2, 2, '财务部'), (3, 3, '技术部');
CREATE TABLE IF NOT EXISTS ZW (ZWID INT PRIMARY KEY, ZWBH INT, ZWMC VARCHAR(50), ZWBM INT);
MERGE INTO ZW VALUES (1, 1, '主任', 1), (2, 1, '会计', 2), (3, 1, '工程师', 3);
CREATE TABLE IF NOT EXISTS YG (YGID INT PRIMARY KEY, YGXM VARCHAR(50), YGBM INT, YGZT INT, PFLJ VARCHAR(100));
MERGE INTO YG VALUES (1, '张三', 1, 0, 'skin/default/'), (2, '李四', 2, 0, 'skin/default/'), (3, '王五', 3, 0, 'skin/default/');

-- 模块：SXLM 所在栏目，SXSX 顺序，SXBM 表，SXZJ 主键，SXLJ 页面，SXGLBJ 1=只给栏目管理员，
-- SXBJQ 编辑器，SXFJ 附件，SXGL 栏目管理员表，SXYD 已读表；空串为不使用
CREATE TABLE IF NOT EXISTS SX (SXID INT PRIMARY KEY, SXLM INT, SXSX INT, SXBM VARCHAR(30), SXZJ VARCHAR(30),
  SXMC VARCHAR(50), SXLJ VARCHAR(200), SXGLBJ INT, SXBJQ VARCHAR(50), SXFJ VARCHAR(50), SXGL VARCHAR(30), SXYD VARCHAR(30));
MERGE INTO SX VALUES
  (1, 1, 1, 'LM', 'LMID', '栏目', 'jsp/system/bar/bar_list.jsp', 0, '', '', 'LMGL', ''),
  (19, 2, 1, 'LC_MB', 'MBID', '流程模板', 'jsp/flow/template/template_list.jsp', 0, '', '', '', 'LC_MBYD'),
  (20, 2, 2, 'LC_MBSZ', 'SZID', '模板设置', 'jsp/flow/template/setting_list.jsp', 1, '', '', '', '');

-- 字段：ZDSX 模块，ZDBJSX 顺序，ZDLB 2=主键，ZDBJ 2=隐藏 3=不显示，ZDBJKJ 0文本 1多行 2下拉 3日期 5隐藏无值，
-- ZDGZ 值规则，ZDGLBM/ZDGLZD/ZDGLMC 下拉的来源表、值列和文字列
CREATE TABLE IF NOT EXISTS ZD (ZDID INT PRIMARY KEY, ZDSX INT, ZDBJSX INT, ZDMC VARCHAR(30), ZDSM VARCHAR(50),
  ZDLX VARCHAR(20), ZDCD INT, ZDKK INT, ZDLB INT, ZDBJ INT, ZDBJKJ INT, ZDGZ VARCHAR(20),
  ZDGLBM VARCHAR(30), ZDGLZD VARCHAR(30), ZDGLMC VARCHAR(30));
MERGE INTO ZD VALUES
  (1, 19, 1, 'MBID', '模板编号', 'int', 4, 0, 2, 2, 0, '', '', '', ''),
  (2, 19, 2, 'MBMC', '模板名称', 'nvarchar', 50, 1, 0, 0, 0, '', '', '', ''),
  (3, 19, 3, 'MBCJR', '创建人', 'nvarchar', 20, 1, 0, 0, 0, 'YGXM', '', '', ''),
  (4, 19, 4, 'MBSM', '模板说明', 'nvarchar', 200, 0, 0, 0, 1, '', '', '', ''),
  (5, 19, 5, 'LMID', '所属栏目', 'int', 4, 1, 0, 0, 2, '', 'LM', 'LMID', 'LMMC'),
  (6, 19, 6, 'MBRQ', '创建日期', 'datetime', 10, 0, 0, 0, 3, 'DQRQ', '', '', '');

-- 流程模板：SYBM/SYZW/SYYG 适用的部门、职务、员工，SYQT 1=全体员工
CREATE TABLE IF NOT EXISTS LC_MB (MBID INT PRIMARY KEY, MBMC VARCHAR(50), MBCJR VARCHAR(20), MBSM VARCHAR(200),
  LMID INT, MBRQ DATE, SYBM VARCHAR(200), SYZW VARCHAR(200), SYYG VARCHAR(200), SYQT INT);
MERGE INTO LC_MB VALUES (1, '请假审批', '张三', '员工请假的审批流程', 2, DATE '2004-04-28', '1,2', '2', '1,3', 0);

-- 流程模板的已读标记
CREATE TABLE IF NOT EXISTS LC_MBYD (JLID INT, YGID INT, PRIMARY KEY (JLID, YGID));
