#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run in generate-sources by pom.xml).

1. Copies the sources that are in the build (src/main/java and stubs/java, less build/excluded.txt)
   to target/android/java, and the tests (src/test/java, less its lines of build/excluded.txt that
   start with src/test/java/) to target/android/test-java.
2. Unpacks the AARs that copy-dependencies put in target/aars: their classes into target/classes,
   the rest into target/aar/<name>.
3. Links src/main/res with the libraries' res by Debian's aapt2 into target/android/resources.ap_.
4. Writes each library's R class from aapt's R.txt (the app's R classes are committed) and
   checks that every constant of the committed R classes has its value in the linked table.
5. Points Robolectric at the linked resources (com/android/tools/test_config.properties).
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
out = os.path.join(target, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_PREFIX = 'src/test/java/'
COMMITTED_R = ['com/bramerel/sitcker/editor/R.java', 'com/bramerel/handler/R.java',
               'com/bramerel/editor/R.java', 'telletro/R.java']


def excluded_patterns():
    with open(os.path.join(base, 'build', 'excluded.txt')) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


def is_excluded(rel, patterns):
    for p in patterns:
        if p.endswith('/') and rel.startswith(p):
            return True
        if fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_tree(roots, dest, patterns):
    """Copies the files under roots to dest, less the paths that match patterns."""
    wanted = {}
    for root, filtered in roots:
        top = os.path.join(base, root)
        for d, _, files in os.walk(top):
            for f in files:
                src = os.path.join(d, f)
                rel = os.path.relpath(src, top)
                if filtered and is_excluded(rel, patterns):
                    continue
                wanted[rel] = src
    for d, _, files in os.walk(dest):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, dest) not in wanted:
                os.remove(p)
    for rel, src in wanted.items():
        p = os.path.join(dest, rel)
        if not os.path.exists(p) or os.path.getmtime(p) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            shutil.copy2(src, p)


def copy_sources():
    patterns = excluded_patterns()
    main = [p for p in patterns if not p.startswith(TEST_PREFIX)]
    tests = [p[len(TEST_PREFIX):] for p in patterns if p.startswith(TEST_PREFIX)]
    copy_tree([('src/main/java', True), ('stubs/java', False)], os.path.join(out, 'java'), main)
    copy_tree([('src/test/java', True)], os.path.join(out, 'test-java'), tests)


def unpack_aars():
    libs = []
    classes = os.path.join(target, 'classes')
    for name in sorted(os.listdir(os.path.join(target, 'aars'))):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(target, 'aar', name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(target, 'aars', name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libdir = os.path.join(dest, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((dest, package))
    return libs


def compile_res(res, flat):
    subprocess.run(['aapt2', 'compile', '--dir', res, '-o', flat], check=True)


def link(libs):
    """aapt2 keeps the committed ids: src/main/res/values/public.xml pins them."""
    flats = os.path.join(out, 'flat')
    os.makedirs(flats, exist_ok=True)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '-I', FRAMEWORK,
           '--manifest', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-o', os.path.join(out, 'resources.ap_'), '--java', os.path.join(out, 'aapt'),
           '--output-text-symbols', os.path.join(out, 'R.txt')]
    for dest, _ in libs:
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(flats, os.path.basename(dest) + '.zip')
            if not os.path.exists(flat):
                compile_res(res, flat)
            cmd += ['-R', flat]
    app = os.path.join(flats, 'app.zip')
    compile_res(os.path.join(base, 'src/main/res'), app)
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    subprocess.run(cmd + [app], check=True)


def read_symbols(path):
    """{(type, name): value} of an R.txt; styleable arrays as tuples."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == 'int[]':
            value = tuple(int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value))
        else:
            value = int(value.strip(), 0)
        symbols[(rtype, name)] = (kind, value)
    return symbols


def write_library_r(libs, merged):
    committed = {p[:-len('/R.java')].replace('/', '.') for p in COMMITTED_R}
    per_package = {}
    for dest, package in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if package in committed or not os.path.exists(rtxt):
            continue
        per_package.setdefault(package, set()).update(read_symbols(rtxt))
    rdir = os.path.join(out, 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    for package, keys in per_package.items():
        types = {}
        for key in sorted(keys):
            if key in merged:
                types.setdefault(key[0], []).append(key)
        lines = ['package %s;' % package, '', 'public final class R {']
        for rtype, entries in sorted(types.items()):
            lines.append('  public static final class %s {' % rtype)
            for key in entries:
                kind, value = merged[key]
                if kind == 'int[]':
                    lines.append('    public static final int[] %s = { %s };' % (key[1], ', '.join('0x%08x' % v for v in value)))
                else:
                    lines.append('    public static final int %s = 0x%08x;' % (key[1], value))
            lines.append('  }')
        lines.append('}')
        p = os.path.join(rdir, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def check_committed_r(merged):
    wrong = []
    for rel in COMMITTED_R:
        rtype = None
        for line in open(os.path.join(base, 'src/main/java', rel), encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                rtype = m.group(1)
                continue
            m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and rtype != 'styleable':
                got = merged.get((rtype, m.group(1)))
                if got is None or got[1] != int(m.group(2), 0):
                    wrong.append('%s %s.%s = %s, linked %s' % (rel, rtype, m.group(1), m.group(2),
                                                             'missing' if got is None else hex(got[1])))
            m = re.match(r'\s*public static final int\[\] (\w+)\s*=\s*\{([^}]*)\}', line)
            if m:
                want = tuple(int(v, 16) if v.startswith('0x') else merged.get(('attr', v.split('.')[-1]), (0, 0))[1]
                             for v in (x.strip() for x in m.group(2).split(',')) if v)
                got = merged.get(('styleable', m.group(1)))
                if got is None or got[1] != want:
                    wrong.append('%s styleable.%s differs' % (rel, m.group(1)))
    if wrong:
        sys.exit('Committed R ids not kept by the linked resources:\n  ' + '\n  '.join(wrong))


def robolectric_config():
    d = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))


def main():
    os.makedirs(out, exist_ok=True)
    copy_sources()
    libs = unpack_aars()
    link(libs)
    merged = read_symbols(os.path.join(out, 'R.txt'))
    write_library_r(libs, merged)
    check_committed_r(merged)
    robolectric_config()


if __name__ == '__main__':
    main()
