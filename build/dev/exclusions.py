#!/usr/bin/env python3
"""Recomputes excluded-sources.txt, outside Maven and much faster than it: compiles src/main/java (less the list),
stubs/, the generated R and protobuf classes the way the build does (Kotlin with the Java as sources, then javac),
and adds each round the files with errors, the files of classes whose supertypes do not resolve, and every file that
imports a type or function that only listed files declare, until the rest compiles. It starts from the list as it
stands: empty it (keep the files that stay out for good) to see what a change lets in.
Needs one `mvn -B -pl android-libs package` first.  Usage: build/dev/exclusions.py [ROUNDS]"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
m2 = os.path.expanduser('~/.m2/repository')
out = os.path.join(root, 'app', 'target', 'dev')
src = os.path.join(root, 'src', 'main', 'java')
listing = os.path.join(root, 'excluded-sources.txt')
kv = '1.9.24'


def jar(g, a, v):
    return f'{m2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.jar'


pom = open(os.path.join(root, 'android-libs', 'pom.xml')).read()
cp = [jar('org.robolectric', 'android-all', '15-robolectric-14663667-2'), f'{root}/android-libs/target/classes']
for g, a, v, rest in re.findall(r'<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>'
                                r'<version>([^<]+)</version>(.*?)</dependency>', pom):
    if '<type>' not in rest and '${' not in v:
        cp.append(jar(g, a, v))
kotlinc = [jar('org.jetbrains.kotlin', a, kv) for a in ('kotlin-compiler-embeddable', 'kotlin-stdlib',
           'kotlin-script-runtime', 'kotlin-daemon-embeddable')] + [
    jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'), jar('org.jetbrains', 'annotations', '13.0'),
    jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330')]
parcelize = jar('org.jetbrains.kotlin', 'kotlin-parcelize-compiler', kv)
lombok = jar('org.projectlombok', 'lombok', '1.18.26')
protoc = os.path.join(root, 'app', 'target', 'protoc', 'protoc.exe')


def run(*cmd, log=None):
    with open(log, 'w') if log else open(os.devnull, 'w') as f:
        return subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, cwd=root).returncode


def error_files(text):
    # the compilers name a file under the working directory by its relative path
    return {os.path.join(root, p) for p in re.findall(r'^(\S+?\.(?:kt|java)):\d+', text, re.M)}


def compile_once():
    """Returns (files with errors, the Kotlin log)."""
    subprocess.run(['python3', f'{root}/build/gather-sources.py', root, out], check=True, stdout=subprocess.DEVNULL)
    subprocess.run(['bash', f'{root}/build/protoc.sh', protoc, jar('com.google.protobuf', 'protobuf-javalite', '3.21.12'),
                    f'{root}/src/main/proto', f'{out}/generated-sources/proto'], check=True)
    subprocess.run(['bash', f'{root}/build/aapt-link.sh', root, f'{root}/android-libs/target', 'aapt',
                    '/usr/share/android-framework-res/framework-res.apk', 'jp.co.ralnotra.android', out], check=True)
    roots = [f'{out}/sources', f'{out}/generated-sources/r', f'{out}/generated-sources/proto']
    files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r, followlinks=True) for f in fs]
    kt, java = [f for f in files if f.endswith('.kt')], [f for f in files if f.endswith('.java')]
    classes = f'{out}/classes'
    with open(f'{out}/kargs', 'w') as f:
        f.write('\n'.join(['-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', f'-Xplugin={parcelize}',
                           '-Xnullability-annotations=@android.annotation:warn', '-cp', ':'.join(cp), '-d', classes]
                          + kt + java))
    klog = f'{out}/kotlin.log'
    if run('java', '-Xmx6g', '-Xss8m', '-cp', ':'.join(kotlinc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
           f'@{out}/kargs', log=klog):
        text = open(klog).read()
        return error_files(text), text
    with open(f'{out}/jargs', 'w') as f:
        f.write('\n'.join(java))
    jlog = f'{out}/javac.log'
    if run('javac', '-J-Xmx6g', '-XDshould-stop.ifError=FLOW', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
           '--release', '17', '-processorpath', lombok, '-implicit:none', '-cp', ':'.join(cp + [classes]),
           '-d', f'{out}/java-classes', f'@{out}/jargs', log=jlog):
        return error_files(open(jlog).read()), ''
    return set(), ''


files, decl, imports = [], {}, {}
for d, _, fs in os.walk(src):
    files += [os.path.relpath(os.path.join(d, f), src) for f in fs if f.endswith(('.kt', '.java'))]
for rel in files:
    t = open(os.path.join(src, rel), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) + '.' if m else ''
    names = set(re.findall(r'^(?:[a-z]+\s+)*(?:class|interface|object|enum|@interface|typealias)\s+(\w+)', t, re.M))
    names |= set(re.findall(r'^(?:[a-z]+\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', t, re.M))
    names |= set(re.findall(r'^(?:[a-z]+\s+)*va[lr]\s+(?:[\w.<>?, ]+\.)?(\w+)\s*[:=]', t, re.M))
    if rel.endswith('.java'):
        names.add(os.path.basename(rel)[:-5])
    for n in names:
        decl.setdefault(pkg + n, set()).add(rel)
    imports[rel] = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M)


def closure(ex):
    while True:
        gone = {fq for fq, rels in decl.items() if rels <= ex}
        more = {rel for rel, imps in imports.items() if rel not in ex and any(
            '.'.join(imp.split('.')[:k]) in gone for imp in imps for k in range(len(imp.split('.')), 1, -1))}
        if not more:
            return ex
        ex |= more


ex = {l.strip() for l in open(listing) if l.strip() and not l.startswith('#')} if os.path.exists(listing) else set()
ex = closure(ex)
for rnd in range(int(sys.argv[1]) if len(sys.argv) > 1 else 40):
    open(listing, 'w').write(''.join(f'{r}\n' for r in sorted(ex)))
    print(f'round {rnd + 1}: {len(ex)} excluded', flush=True)
    bad, klog = compile_once()
    new = {os.path.relpath(p, f'{out}/sources') for p in bad if p.startswith(f'{out}/sources/')} & set(files)
    for m in re.finditer(r'^\s+(?:class|interface|object) ([\w.]+), unresolved supertypes', klog, re.M):
        parts = m.group(1).split('.')
        for k in range(len(parts), 1, -1):
            if '.'.join(parts[:k]) in decl:
                new |= decl['.'.join(parts[:k])]
                break
    print('  with errors: ' + ' '.join(sorted(new - ex)), flush=True)
    if not bad and not new:
        print('the rest compiles')
        break
    if not new - ex:
        sys.exit(f'errors outside src/main/java or no progress: see {out}/kotlin.log and {out}/javac.log')
    ex = closure(ex | new)
