/*
 * Holds a Long literal in a context where the logical operators and and or may follow, alongside a
 * closing parenthesis and the arithmetic tokens. Every override takes the same path: pop this
 * state, turn the number into an object with getFactory().is, pass it to the previous state's
 * visitObject and replay the token on whatever state comes back. Unlike StateLong12 and
 * StateLong1, there is no comma or end-of-input override here.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong16 extends StackState<Long, State> {

    public StateLong16(GroupFactory factory, Long symbol, State prev) {
        super(factory, symbol, prev);
    }

    @Override
    public State visitRPar(RPar rPar) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitRPar(rPar);
    }

    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        State st1 = getPrev();
        // Or and And are handled like the other followers. The literal is completed as an object
        // first, so for input shaped 3 or ..., the Or is seen only after the previous state has
        // received the object built from 3L.
        return st1.visitObject(getFactory().is(getNode())).visitOr(or);
    }

    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitAnd(and);
    }

    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitPlus(plus);
    }

    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitMinus(minus);
    }

    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitStar(star);
    }

    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitSl(sl);
    }

    @Override
    public State visitToken(@Named("%") Token token) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitToken(token);
    }

    @Override
    public State visitDot(Dot dot) throws UnexpectedInputException {
        State st1 = getPrev();
        return st1.visitObject(getFactory().is(getNode())).visitDot(dot);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
