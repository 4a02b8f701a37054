/*
 * Handles the same stack shape as the other dotted-identifier state (an expression, a dot and an
 * identifier), but in a position where THEN may follow. On THEN, OR, AND, Plus, Minus, Star, Sl,
 * the % token and another dot, it reduces the three entries through the factory's is. It hands the
 * result to the state below the expression and replays the lookahead there. A left parenthesis
 * instead pushes StateLPar343 on top, keeping all three entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Same nesting as the sibling state: Identifier on top, Dot under it, Expression under that. Every
 * getPrev cast below depends on this order.
 */
public class StateIdentifier241 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>> >
{
    /**
     * prev must be the Dot state whose own previous holds the Expression.
     */
    public StateIdentifier241(SelectRules factory, Identifier node, StackState<Dot,StackState<Expression<?>,? extends State>>  prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then node)throws UnexpectedInputException
    {
       // For input like x.flag THEN ..., THEN triggers is(x, dot, flag). The combined expression
       // goes to the state beneath x via visitAtomicExpressionOfAny, and THEN is then visited on
       // the state that call returns, so THEN is never consumed here.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitThen(node);
    }
    @Override
    public State visitOr(Or node)throws UnexpectedInputException
    {
       // OR and AND reduce the same way, so the whole dotted path becomes the left operand of the
       // logical operator.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitOr(node);
    }
    @Override
    public State visitAnd(And node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitAnd(node);
    }
    @Override
    public State visitPlus(Plus node)throws UnexpectedInputException
    {
       // Plus, Minus, Star, Sl and the % token each reduce identically; only the final visit call
       // differs, and it runs on the post-reduction state.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitPlus(node);
    }
    @Override
    public State visitMinus(Minus node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitMinus(node);
    }
    @Override
    public State visitStar(Star node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitStar(node);
    }
    @Override
    public State visitSl(Sl node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitSl(node);
    }
    @Override
    public State visitToken$(@Named("%")Token node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitToken$(node);
    }
    @Override
    public State visitDot(Dot node)throws UnexpectedInputException
    {
       // Reducing before the next dot makes a.b.c combine a, dot, b first, so the result is the
       // expression the following dot extends.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitDot(node);
    }
    @Override
    public State visitLPar(LPar node)
    {
        // The left parenthesis pushes StateLPar343 rather than the sibling's StateLPar342, keeping
        // expression, dot and identifier below it.
        return new StateLPar343(this.getFactory(),node, this);
    }
    @Override
    public List<Object> stack()
    {
        // Listed from deepest to top: expression, dot, identifier.
        return Arrays.asList( this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode()
        , this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode()
        );
    }
}
